package com.google.android.gms;

public final class R {

	public static final class array {

		public static int sortby = 0x7f0b0000;

	}

	public static final class attr {

		public static int actionBarDivider = 0x7f010020;

		public static int actionBarItemBackground = 0x7f010021;

		public static int actionBarSize = 0x7f01001f;

		public static int actionBarSplitStyle = 0x7f01001d;

		public static int actionBarStyle = 0x7f01001c;

		public static int actionBarTabBarStyle = 0x7f010019;

		public static int actionBarTabStyle = 0x7f010018;

		public static int actionBarTabTextStyle = 0x7f01001a;

		public static int actionBarWidgetTheme = 0x7f01001e;

		public static int actionButtonStyle = 0x7f01004c;

		public static int actionDropDownStyle = 0x7f01004b;

		public static int actionMenuTextAppearance = 0x7f010022;

		public static int actionMenuTextColor = 0x7f010023;

		public static int actionModeBackground = 0x7f010026;

		public static int actionModeCloseButtonStyle = 0x7f010025;

		public static int actionModeCloseDrawable = 0x7f010028;

		public static int actionModePopupWindowStyle = 0x7f01002a;

		public static int actionModeShareDrawable = 0x7f010029;

		public static int actionModeSplitBackground = 0x7f010027;

		public static int actionModeStyle = 0x7f010024;

		public static int actionOverflowButtonStyle = 0x7f01001b;

		public static int actionSpinnerItemStyle = 0x7f010051;

		public static int activatedBackgroundIndicator = 0x7f010059;

		public static int activityChooserViewStyle = 0x7f010058;

		public static int adSize = 0x7f010074;

		public static int adUnitId = 0x7f010075;

		public static int background = 0x7f010014;

		public static int backgroundSplit = 0x7f010015;

		public static int backgroundStacked = 0x7f010061;

		public static int buttonStyleSmall = 0x7f01002b;

		public static int cameraBearing = 0x7f010077;

		public static int cameraTargetLat = 0x7f010078;

		public static int cameraTargetLng = 0x7f010079;

		public static int cameraTilt = 0x7f01007a;

		public static int cameraZoom = 0x7f01007b;

		public static int confirm_logout = 0x7f01000c;

		public static int customNavigationLayout = 0x7f010062;

		public static int displayOptions = 0x7f01005c;

		public static int divider = 0x7f010017;

		public static int dividerVertical = 0x7f01004a;

		public static int done_button_background = 0x7f010006;

		public static int done_button_text = 0x7f010004;

		public static int dropDownHintAppearance = 0x7f01005a;

		public static int dropDownListViewStyle = 0x7f01004e;

		public static int dropdownListPreferredItemHeight = 0x7f010050;

		public static int expandActivityOverflowButtonDrawable = 0x7f010071;

		public static int extra_fields = 0x7f010001;

		public static int fetch_user_info = 0x7f01000d;

		public static int headerBackground = 0x7f01006b;

		public static int height = 0x7f010016;

		public static int homeAsUpIndicator = 0x7f01004d;

		public static int homeLayout = 0x7f010063;

		public static int horizontalDivider = 0x7f010069;

		public static int icon = 0x7f01005f;

		public static int iconifiedByDefault = 0x7f010072;

		public static int indeterminateProgressStyle = 0x7f010065;

		public static int initialActivityCount = 0x7f010070;

		public static int is_cropped = 0x7f010011;

		public static int itemBackground = 0x7f01006c;

		public static int itemIconDisabledAlpha = 0x7f01006e;

		public static int itemPadding = 0x7f010067;

		public static int itemTextAppearance = 0x7f010068;

		public static int listPopupWindowStyle = 0x7f010057;

		public static int listPreferredItemHeightSmall = 0x7f010044;

		public static int listPreferredItemPaddingLeft = 0x7f010045;

		public static int listPreferredItemPaddingRight = 0x7f010046;

		public static int login_text = 0x7f01000e;

		public static int logo = 0x7f010060;

		public static int logout_text = 0x7f01000f;

		public static int mapType = 0x7f010076;

		public static int multi_select = 0x7f010007;

		public static int navigationMode = 0x7f01005b;

		public static int popupMenuStyle = 0x7f01004f;

		public static int preserveIconSpacing = 0x7f01006f;

		public static int preset_size = 0x7f010010;

		public static int progressBarPadding = 0x7f010066;

		public static int progressBarStyle = 0x7f010064;

		public static int queryHint = 0x7f010073;

		public static int radius_in_meters = 0x7f010008;

		public static int results_limit = 0x7f010009;

		public static int searchAutoCompleteTextView = 0x7f010036;

		public static int searchDropdownBackground = 0x7f010037;

		public static int searchResultListItemHeight = 0x7f010041;

		public static int searchViewCloseIcon = 0x7f010038;

		public static int searchViewEditQuery = 0x7f01003c;

		public static int searchViewEditQueryBackground = 0x7f01003d;

		public static int searchViewGoIcon = 0x7f010039;

		public static int searchViewSearchIcon = 0x7f01003a;

		public static int searchViewTextField = 0x7f01003e;

		public static int searchViewTextFieldRight = 0x7f01003f;

		public static int searchViewVoiceIcon = 0x7f01003b;

		public static int search_text = 0x7f01000a;

		public static int selectableItemBackground = 0x7f01002c;

		public static int show_pictures = 0x7f010000;

		public static int show_search_box = 0x7f01000b;

		public static int show_title_bar = 0x7f010002;

		public static int spinnerDropDownItemStyle = 0x7f010035;

		public static int spinnerItemStyle = 0x7f010034;

		public static int subtitle = 0x7f01005e;

		public static int subtitleTextStyle = 0x7f010013;

		public static int textAppearanceLargePopupMenu = 0x7f01002e;

		public static int textAppearanceListItemSmall = 0x7f010047;

		public static int textAppearanceSearchResultSubtitle = 0x7f010043;

		public static int textAppearanceSearchResultTitle = 0x7f010042;

		public static int textAppearanceSmall = 0x7f010030;

		public static int textAppearanceSmallPopupMenu = 0x7f01002f;

		public static int textColorPrimary = 0x7f010031;

		public static int textColorPrimaryDisableOnly = 0x7f010032;

		public static int textColorPrimaryInverse = 0x7f010033;

		public static int textColorSearchUrl = 0x7f010040;

		public static int title = 0x7f01005d;

		public static int titleTextStyle = 0x7f010012;

		public static int title_bar_background = 0x7f010005;

		public static int title_text = 0x7f010003;

		public static int uiCompass = 0x7f01007c;

		public static int uiRotateGestures = 0x7f01007d;

		public static int uiScrollGestures = 0x7f01007e;

		public static int uiTiltGestures = 0x7f01007f;

		public static int uiZoomControls = 0x7f010080;

		public static int uiZoomGestures = 0x7f010081;

		public static int useViewLifecycle = 0x7f010082;

		public static int verticalDivider = 0x7f01006a;

		public static int windowActionBar = 0x7f010053;

		public static int windowActionBarOverlay = 0x7f010054;

		public static int windowActionModeOverlay = 0x7f010055;

		public static int windowAnimationStyle = 0x7f01006d;

		public static int windowContentOverlay = 0x7f01002d;

		public static int windowMinWidthMajor = 0x7f010048;

		public static int windowMinWidthMinor = 0x7f010049;

		public static int windowNoTitle = 0x7f010052;

		public static int windowSplitActionBar = 0x7f010056;

		public static int zOrderOnTop = 0x7f010083;

	}

	public static final class bool {

		public static int abs__action_bar_embed_tabs = 0x7f090000;

		public static int abs__action_bar_expanded_action_views_exclusive = 0x7f090002;

		public static int abs__config_actionMenuItemAllCaps = 0x7f090004;

		public static int abs__config_allowActionMenuItemTextWithIcon = 0x7f090005;

		public static int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f090003;

		public static int abs__split_action_bar_is_narrow = 0x7f090001;

		public static int ga_autoActivityTracking = 0x7f090006;

		public static int ga_reportUncaughtExceptions = 0x7f090007;

	}

	public static final class color {

		public static int abs__background_holo_dark = 0x7f060005;

		public static int abs__background_holo_light = 0x7f060006;

		public static int abs__bright_foreground_disabled_holo_dark = 0x7f060009;

		public static int abs__bright_foreground_disabled_holo_light = 0x7f06000a;

		public static int abs__bright_foreground_holo_dark = 0x7f060007;

		public static int abs__bright_foreground_holo_light = 0x7f060008;

		public static int abs__primary_text_disable_only_holo_dark = 0x7f060026;

		public static int abs__primary_text_disable_only_holo_light = 0x7f060027;

		public static int abs__primary_text_holo_dark = 0x7f060028;

		public static int abs__primary_text_holo_light = 0x7f060029;

		public static int black = 0x7f060016;

		public static int colors = 0x7f06002a;

		public static int com_facebook_blue = 0x7f060000;

		public static int com_facebook_loginview_text_color = 0x7f060004;

		public static int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f060002;

		public static int com_facebook_usersettingsfragment_connected_text_color = 0x7f060001;

		public static int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f060003;

		public static int common_action_bar_splitter = 0x7f060014;

		public static int common_signin_btn_dark_text_default = 0x7f06000b;

		public static int common_signin_btn_dark_text_disabled = 0x7f06000d;

		public static int common_signin_btn_dark_text_focused = 0x7f06000e;

		public static int common_signin_btn_dark_text_pressed = 0x7f06000c;

		public static int common_signin_btn_default_background = 0x7f060013;

		public static int common_signin_btn_light_text_default = 0x7f06000f;

		public static int common_signin_btn_light_text_disabled = 0x7f060011;

		public static int common_signin_btn_light_text_focused = 0x7f060012;

		public static int common_signin_btn_light_text_pressed = 0x7f060010;

		public static int common_signin_btn_text_dark = 0x7f06002b;

		public static int common_signin_btn_text_light = 0x7f06002c;

		public static int darker_gray = 0x7f06001b;

		public static int aldazo_dark_gray = 0x7f060022;

		public static int aldazo_gray = 0x7f060021;

		public static int aldazo_green = 0x7f060024;

		public static int aldazo_orange = 0x7f060020;

		public static int aldazo_red = 0x7f060023;

		public static int aldazo_search_green = 0x7f060025;

		public static int aldazo_yellow = 0x7f06001f;

		public static int gray = 0x7f06001a;

		public static int holo_blue_dark = 0x7f06001d;

		public static int holo_blue_light = 0x7f06001c;

		public static int lighter_gray = 0x7f060019;

		public static int sky_blue = 0x7f06001e;

		public static int transparent = 0x7f060017;

		public static int transparent_not_fully = 0x7f060018;

		public static int white = 0x7f060015;

	}

	public static final class dimen {

		public static int abs__action_bar_default_height = 0x7f07000d;

		public static int abs__action_bar_icon_vertical_padding = 0x7f07000e;

		public static int abs__action_bar_subtitle_bottom_margin = 0x7f070012;

		public static int abs__action_bar_subtitle_text_size = 0x7f070010;

		public static int abs__action_bar_subtitle_top_margin = 0x7f070011;

		public static int abs__action_bar_title_text_size = 0x7f07000f;

		public static int abs__action_button_min_width = 0x7f070013;

		public static int abs__config_prefDialogWidth = 0x7f07000c;

		public static int abs__dialog_min_width_major = 0x7f070019;

		public static int abs__dialog_min_width_minor = 0x7f07001a;

		public static int abs__dropdownitem_icon_width = 0x7f070016;

		public static int abs__dropdownitem_text_padding_left = 0x7f070014;

		public static int abs__dropdownitem_text_padding_right = 0x7f070015;

		public static int abs__search_view_preferred_width = 0x7f070018;

		public static int abs__search_view_text_min_width = 0x7f070017;

		public static int com_facebook_loginview_height = 0x7f070007;

		public static int com_facebook_loginview_padding_bottom = 0x7f070005;

		public static int com_facebook_loginview_padding_left = 0x7f070002;

		public static int com_facebook_loginview_padding_right = 0x7f070003;

		public static int com_facebook_loginview_padding_top = 0x7f070004;

		public static int com_facebook_loginview_text_size = 0x7f070008;

		public static int com_facebook_loginview_width = 0x7f070006;

		public static int com_facebook_profilepictureview_preset_size_large = 0x7f07000b;

		public static int com_facebook_profilepictureview_preset_size_normal = 0x7f07000a;

		public static int com_facebook_profilepictureview_preset_size_small = 0x7f070009;

		public static int com_facebook_usersettingsfragment_profile_picture_height = 0x7f070001;

		public static int com_facebook_usersettingsfragment_profile_picture_width = 0x7f070000;

	}

	public static final class drawable {

		public static int abs__ab_bottom_solid_dark_holo = 0x7f020000;

		public static int abs__ab_bottom_solid_inverse_holo = 0x7f020001;

		public static int abs__ab_bottom_solid_light_holo = 0x7f020002;

		public static int abs__ab_bottom_transparent_dark_holo = 0x7f020003;

		public static int abs__ab_bottom_transparent_light_holo = 0x7f020004;

		public static int abs__ab_share_pack_holo_dark = 0x7f020005;

		public static int abs__ab_share_pack_holo_light = 0x7f020006;

		public static int abs__ab_solid_dark_holo = 0x7f020007;

		public static int abs__ab_solid_light_holo = 0x7f020008;

		public static int abs__ab_solid_shadow_holo = 0x7f020009;

		public static int abs__ab_stacked_solid_dark_holo = 0x7f02000a;

		public static int abs__ab_stacked_solid_light_holo = 0x7f02000b;

		public static int abs__ab_stacked_transparent_dark_holo = 0x7f02000c;

		public static int abs__ab_stacked_transparent_light_holo = 0x7f02000d;

		public static int abs__ab_transparent_dark_holo = 0x7f02000e;

		public static int abs__ab_transparent_light_holo = 0x7f02000f;

		public static int abs__activated_background_holo_dark = 0x7f020010;

		public static int abs__activated_background_holo_light = 0x7f020011;

		public static int abs__btn_cab_done_default_holo_dark = 0x7f020012;

		public static int abs__btn_cab_done_default_holo_light = 0x7f020013;

		public static int abs__btn_cab_done_focused_holo_dark = 0x7f020014;

		public static int abs__btn_cab_done_focused_holo_light = 0x7f020015;

		public static int abs__btn_cab_done_holo_dark = 0x7f020016;

		public static int abs__btn_cab_done_holo_light = 0x7f020017;

		public static int abs__btn_cab_done_pressed_holo_dark = 0x7f020018;

		public static int abs__btn_cab_done_pressed_holo_light = 0x7f020019;

		public static int abs__cab_background_bottom_holo_dark = 0x7f02001a;

		public static int abs__cab_background_bottom_holo_light = 0x7f02001b;

		public static int abs__cab_background_top_holo_dark = 0x7f02001c;

		public static int abs__cab_background_top_holo_light = 0x7f02001d;

		public static int abs__ic_ab_back_holo_dark = 0x7f02001e;

		public static int abs__ic_ab_back_holo_light = 0x7f02001f;

		public static int abs__ic_cab_done_holo_dark = 0x7f020020;

		public static int abs__ic_cab_done_holo_light = 0x7f020021;

		public static int abs__ic_clear = 0x7f020022;

		public static int abs__ic_clear_disabled = 0x7f020023;

		public static int abs__ic_clear_holo_light = 0x7f020024;

		public static int abs__ic_clear_normal = 0x7f020025;

		public static int abs__ic_clear_search_api_disabled_holo_light = 0x7f020026;

		public static int abs__ic_clear_search_api_holo_light = 0x7f020027;

		public static int abs__ic_commit_search_api_holo_dark = 0x7f020028;

		public static int abs__ic_commit_search_api_holo_light = 0x7f020029;

		public static int abs__ic_go = 0x7f02002a;

		public static int abs__ic_go_search_api_holo_light = 0x7f02002b;

		public static int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002c;

		public static int abs__ic_menu_moreoverflow_holo_light = 0x7f02002d;

		public static int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002e;

		public static int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002f;

		public static int abs__ic_menu_share_holo_dark = 0x7f020030;

		public static int abs__ic_menu_share_holo_light = 0x7f020031;

		public static int abs__ic_search = 0x7f020032;

		public static int abs__ic_search_api_holo_light = 0x7f020033;

		public static int abs__ic_voice_search = 0x7f020034;

		public static int abs__ic_voice_search_api_holo_light = 0x7f020035;

		public static int abs__item_background_holo_dark = 0x7f020036;

		public static int abs__item_background_holo_light = 0x7f020037;

		public static int abs__list_activated_holo = 0x7f020038;

		public static int abs__list_divider_holo_dark = 0x7f020039;

		public static int abs__list_divider_holo_light = 0x7f02003a;

		public static int abs__list_focused_holo = 0x7f02003b;

		public static int abs__list_longpressed_holo = 0x7f02003c;

		public static int abs__list_pressed_holo_dark = 0x7f02003d;

		public static int abs__list_pressed_holo_light = 0x7f02003e;

		public static int abs__list_selector_background_transition_holo_dark = 0x7f02003f;

		public static int abs__list_selector_background_transition_holo_light = 0x7f020040;

		public static int abs__list_selector_disabled_holo_dark = 0x7f020041;

		public static int abs__list_selector_disabled_holo_light = 0x7f020042;

		public static int abs__list_selector_holo_dark = 0x7f020043;

		public static int abs__list_selector_holo_light = 0x7f020044;

		public static int abs__menu_dropdown_panel_holo_dark = 0x7f020045;

		public static int abs__menu_dropdown_panel_holo_light = 0x7f020046;

		public static int abs__progress_bg_holo_dark = 0x7f020047;

		public static int abs__progress_bg_holo_light = 0x7f020048;

		public static int abs__progress_horizontal_holo_dark = 0x7f020049;

		public static int abs__progress_horizontal_holo_light = 0x7f02004a;

		public static int abs__progress_medium_holo = 0x7f02004b;

		public static int abs__progress_primary_holo_dark = 0x7f02004c;

		public static int abs__progress_primary_holo_light = 0x7f02004d;

		public static int abs__progress_secondary_holo_dark = 0x7f02004e;

		public static int abs__progress_secondary_holo_light = 0x7f02004f;

		public static int abs__search_dropdown_dark = 0x7f020050;

		public static int abs__search_dropdown_light = 0x7f020051;

		public static int abs__spinner_48_inner_holo = 0x7f020052;

		public static int abs__spinner_48_outer_holo = 0x7f020053;

		public static int abs__spinner_ab_default_holo_dark = 0x7f020054;

		public static int abs__spinner_ab_default_holo_light = 0x7f020055;

		public static int abs__spinner_ab_disabled_holo_dark = 0x7f020056;

		public static int abs__spinner_ab_disabled_holo_light = 0x7f020057;

		public static int abs__spinner_ab_focused_holo_dark = 0x7f020058;

		public static int abs__spinner_ab_focused_holo_light = 0x7f020059;

		public static int abs__spinner_ab_holo_dark = 0x7f02005a;

		public static int abs__spinner_ab_holo_light = 0x7f02005b;

		public static int abs__spinner_ab_pressed_holo_dark = 0x7f02005c;

		public static int abs__spinner_ab_pressed_holo_light = 0x7f02005d;

		public static int abs__tab_indicator_ab_holo = 0x7f02005e;

		public static int abs__tab_selected_focused_holo = 0x7f02005f;

		public static int abs__tab_selected_holo = 0x7f020060;

		public static int abs__tab_selected_pressed_holo = 0x7f020061;

		public static int abs__tab_unselected_pressed_holo = 0x7f020062;

		public static int abs__textfield_search_default_holo_dark = 0x7f020063;

		public static int abs__textfield_search_default_holo_light = 0x7f020064;

		public static int abs__textfield_search_right_default_holo_dark = 0x7f020065;

		public static int abs__textfield_search_right_default_holo_light = 0x7f020066;

		public static int abs__textfield_search_right_selected_holo_dark = 0x7f020067;

		public static int abs__textfield_search_right_selected_holo_light = 0x7f020068;

		public static int abs__textfield_search_selected_holo_dark = 0x7f020069;

		public static int abs__textfield_search_selected_holo_light = 0x7f02006a;

		public static int abs__textfield_searchview_holo_dark = 0x7f02006b;

		public static int abs__textfield_searchview_holo_light = 0x7f02006c;

		public static int abs__textfield_searchview_right_holo_dark = 0x7f02006d;

		public static int abs__textfield_searchview_right_holo_light = 0x7f02006e;

		public static int abs__toast_frame = 0x7f02006f;

		public static int activated_background_holo_dark = 0x7f020070;

		public static int add_entry_white = 0x7f020071;

		public static int agenda_black = 0x7f020072;

		public static int agenda_gray = 0x7f020073;

		public static int blue_border = 0x7f020074;

		public static int border = 0x7f020075;

		public static int btn_default_disabled_focused_holo_dark = 0x7f020076;

		public static int btn_default_disabled_holo_dark = 0x7f020077;

		public static int btn_default_focused_holo_dark = 0x7f020078;

		public static int btn_default_holo_dark = 0x7f020079;

		public static int btn_default_normal_holo_dark = 0x7f02007a;

		public static int btn_default_pressed_holo_dark = 0x7f02007b;

		public static int btn_radio_holo_dark = 0x7f02007c;

		public static int btn_radio_off_disabled_focused_holo_dark = 0x7f02007d;

		public static int btn_radio_off_disabled_holo_dark = 0x7f02007e;

		public static int btn_radio_off_focused_holo_dark = 0x7f02007f;

		public static int btn_radio_off_holo_dark = 0x7f020080;

		public static int btn_radio_off_pressed_holo_dark = 0x7f020081;

		public static int btn_radio_on_disabled_focused_holo_dark = 0x7f020082;

		public static int btn_radio_on_disabled_holo_dark = 0x7f020083;

		public static int btn_radio_on_focused_holo_dark = 0x7f020084;

		public static int btn_radio_on_holo_dark = 0x7f020085;

		public static int btn_radio_on_pressed_holo_dark = 0x7f020086;

		public static int btn_toggle_holo_dark = 0x7f020087;

		public static int btn_toggle_off_disabled_focused_holo_dark = 0x7f020088;

		public static int btn_toggle_off_disabled_holo_dark = 0x7f020089;

		public static int btn_toggle_off_focused_holo_dark = 0x7f02008a;

		public static int btn_toggle_off_normal_holo_dark = 0x7f02008b;

		public static int btn_toggle_off_pressed_holo_dark = 0x7f02008c;

		public static int btn_toggle_on_disabled_focused_holo_dark = 0x7f02008d;

		public static int btn_toggle_on_disabled_holo_dark = 0x7f02008e;

		public static int btn_toggle_on_focused_holo_dark = 0x7f02008f;

		public static int btn_toggle_on_normal_holo_dark = 0x7f020090;

		public static int btn_toggle_on_pressed_holo_dark = 0x7f020091;

		public static int button_border = 0x7f020092;

		public static int calendar_black = 0x7f020093;

		public static int calendar_gray = 0x7f020094;

		public static int calendar_white = 0x7f020095;

		public static int cell_bg = 0x7f020096;

		public static int cell_selected = 0x7f020097;

		public static int clock_gray = 0x7f020098;

		public static int clock_small_gray = 0x7f020099;

		public static int clock_small_white = 0x7f02009a;

		public static int clock_white = 0x7f02009b;

		public static int com_facebook_button_check = 0x7f02009c;

		public static int com_facebook_button_check_off = 0x7f02009d;

		public static int com_facebook_button_check_on = 0x7f02009e;

		public static int com_facebook_button_grey_focused = 0x7f02009f;

		public static int com_facebook_button_grey_normal = 0x7f0200a0;

		public static int com_facebook_button_grey_pressed = 0x7f0200a1;

		public static int com_facebook_close = 0x7f0200a2;

		public static int com_facebook_icon = 0x7f0200a3;

		public static int com_facebook_list_divider = 0x7f0200a4;

		public static int com_facebook_list_section_header_background = 0x7f0200a5;

		public static int com_facebook_loginbutton_blue = 0x7f0200a6;

		public static int com_facebook_loginbutton_blue_focused = 0x7f0200a7;

		public static int com_facebook_loginbutton_blue_normal = 0x7f0200a8;

		public static int com_facebook_loginbutton_blue_pressed = 0x7f0200a9;

		public static int com_facebook_loginbutton_silver = 0x7f0200aa;

		public static int com_facebook_logo = 0x7f0200ab;

		public static int com_facebook_picker_item_background = 0x7f0200ac;

		public static int com_facebook_picker_list_focused = 0x7f0200ad;

		public static int com_facebook_picker_list_longpressed = 0x7f0200ae;

		public static int com_facebook_picker_list_pressed = 0x7f0200af;

		public static int com_facebook_picker_list_selector = 0x7f0200b0;

		public static int com_facebook_picker_list_selector_background_transition = 0x7f0200b1;

		public static int com_facebook_picker_list_selector_disabled = 0x7f0200b2;

		public static int com_facebook_picker_top_button = 0x7f0200b3;

		public static int com_facebook_place_default_icon = 0x7f0200b4;

		public static int com_facebook_profile_default_icon = 0x7f0200b5;

		public static int com_facebook_profile_picture_blank_portrait = 0x7f0200b6;

		public static int com_facebook_profile_picture_blank_square = 0x7f0200b7;

		public static int com_facebook_top_background = 0x7f0200b8;

		public static int com_facebook_top_button = 0x7f0200b9;

		public static int com_facebook_usersettingsfragment_background_gradient = 0x7f0200ba;

		public static int common_signin_btn_icon_dark = 0x7f0200bb;

		public static int common_signin_btn_icon_disabled_dark = 0x7f0200bc;

		public static int common_signin_btn_icon_disabled_focus_dark = 0x7f0200bd;

		public static int common_signin_btn_icon_disabled_focus_light = 0x7f0200be;

		public static int common_signin_btn_icon_disabled_light = 0x7f0200bf;

		public static int common_signin_btn_icon_focus_dark = 0x7f0200c0;

		public static int common_signin_btn_icon_focus_light = 0x7f0200c1;

		public static int common_signin_btn_icon_light = 0x7f0200c2;

		public static int common_signin_btn_icon_normal_dark = 0x7f0200c3;

		public static int common_signin_btn_icon_normal_light = 0x7f0200c4;

		public static int common_signin_btn_icon_pressed_dark = 0x7f0200c5;

		public static int common_signin_btn_icon_pressed_light = 0x7f0200c6;

		public static int common_signin_btn_text_dark = 0x7f0200c7;

		public static int common_signin_btn_text_disabled_dark = 0x7f0200c8;

		public static int common_signin_btn_text_disabled_focus_dark = 0x7f0200c9;

		public static int common_signin_btn_text_disabled_focus_light = 0x7f0200ca;

		public static int common_signin_btn_text_disabled_light = 0x7f0200cb;

		public static int common_signin_btn_text_focus_dark = 0x7f0200cc;

		public static int common_signin_btn_text_focus_light = 0x7f0200cd;

		public static int common_signin_btn_text_light = 0x7f0200ce;

		public static int common_signin_btn_text_normal_dark = 0x7f0200cf;

		public static int common_signin_btn_text_normal_light = 0x7f0200d0;

		public static int common_signin_btn_text_pressed_dark = 0x7f0200d1;

		public static int common_signin_btn_text_pressed_light = 0x7f0200d2;

		public static int aldazo = 0x7f0200d3;

		public static int default_icon = 0x7f0200d4;

		public static int disable_cell = 0x7f0200d5;

		public static int edit_text_holo_dark = 0x7f0200d6;

		public static int gradient = 0x7f0200d7;

		public static int ic_launcher = 0x7f0200d8;

		public static int ic_plusone_medium_off_client = 0x7f0200d9;

		public static int ic_plusone_small_off_client = 0x7f0200da;

		public static int ic_plusone_standard_off_client = 0x7f0200db;

		public static int ic_plusone_tall_off_client = 0x7f0200dc;

		public static int item_background_holo_dark = 0x7f0200dd;

		public static int left_arrow = 0x7f0200de;

		public static int list_activated_holo = 0x7f0200df;

		public static int list_focused_holo = 0x7f0200e0;

		public static int list_longpressed_holo = 0x7f0200e1;

		public static int list_pressed_holo_dark = 0x7f0200e2;

		public static int list_selector_background_transition_holo_dark = 0x7f0200e3;

		public static int list_selector_disabled_holo_dark = 0x7f0200e4;

		public static int list_selector_holo_dark = 0x7f0200e5;

		public static int location_gray = 0x7f0200e6;

		public static int location_small_gray = 0x7f0200e7;

		public static int location_small_white = 0x7f0200e8;

		public static int location_white = 0x7f0200e9;

		public static int long_icon = 0x7f0200ea;

		public static int menu = 0x7f0200eb;

		public static int menu_gray = 0x7f0200ec;

		public static int menu_moreoverflow_normal = 0x7f0200ed;

		public static int menu_moreoverflow_normal_black = 0x7f0200ee;

		public static int menu_small = 0x7f0200ef;

		public static int menu_small_gray = 0x7f0200f0;

		public static int navigation_accept = 0x7f0200f1;

		public static int navigation_back = 0x7f0200f2;

		public static int navigation_cancel = 0x7f0200f3;

		public static int navigation_collapse = 0x7f0200f4;

		public static int navigation_expand = 0x7f0200f5;

		public static int navigation_forward = 0x7f0200f6;

		public static int navigation_next_item = 0x7f0200f7;

		public static int navigation_previous_item = 0x7f0200f8;

		public static int navigation_refresh = 0x7f0200f9;

		public static int near_me = 0x7f0200fa;

		public static int progress_bg_holo_dark = 0x7f0200fb;

		public static int progress_horizontal_holo_dark = 0x7f0200fc;

		public static int progress_indeterminate_horizontal_holo_dark = 0x7f0200fd;

		public static int progress_primary_holo_dark = 0x7f0200fe;

		public static int progress_secondary_holo_dark = 0x7f0200ff;

		public static int progressbar_indeterminate_holo1 = 0x7f020100;

		public static int progressbar_indeterminate_holo2 = 0x7f020101;

		public static int progressbar_indeterminate_holo3 = 0x7f020102;

		public static int progressbar_indeterminate_holo4 = 0x7f020103;

		public static int progressbar_indeterminate_holo5 = 0x7f020104;

		public static int progressbar_indeterminate_holo6 = 0x7f020105;

		public static int progressbar_indeterminate_holo7 = 0x7f020106;

		public static int progressbar_indeterminate_holo8 = 0x7f020107;

		public static int red_border = 0x7f020108;

		public static int red_border_gray_bg = 0x7f020109;

		public static int right_arrow = 0x7f02010a;

		public static int search_gray = 0x7f02010b;

		public static int search_white = 0x7f02010c;

		public static int selected_button_border = 0x7f02010d;

		public static int settings = 0x7f02010e;

		public static int social_share = 0x7f02010f;

		public static int social_share_black = 0x7f020110;

		public static int sortby_black = 0x7f020111;

		public static int sortby_white = 0x7f020112;

		public static int spinner_background_holo_dark = 0x7f020113;

		public static int spinner_default_holo_dark = 0x7f020114;

		public static int spinner_disabled_holo_dark = 0x7f020115;

		public static int spinner_focused_holo_dark = 0x7f020116;

		public static int spinner_pressed_holo_dark = 0x7f020117;

		public static int textfield_activated_holo_dark = 0x7f020118;

		public static int textfield_default_holo_dark = 0x7f020119;

		public static int textfield_disabled_focused_holo_dark = 0x7f02011a;

		public static int textfield_disabled_holo_dark = 0x7f02011b;

		public static int textfield_focused_holo_dark = 0x7f02011c;

	}

	public static final class id {

		public static int abs__action_bar = 0x7f040026;

		public static int abs__action_bar_container = 0x7f040025;

		public static int abs__action_bar_subtitle = 0x7f040017;

		public static int abs__action_bar_title = 0x7f040016;

		public static int abs__action_context_bar = 0x7f040027;

		public static int abs__action_menu_divider = 0x7f04000e;

		public static int abs__action_menu_presenter = 0x7f04000f;

		public static int abs__action_mode_bar = 0x7f04002b;

		public static int abs__action_mode_bar_stub = 0x7f04002a;

		public static int abs__action_mode_close_button = 0x7f04001a;

		public static int abs__activity_chooser_view_content = 0x7f04001b;

		public static int abs__checkbox = 0x7f040022;

		public static int abs__content = 0x7f040028;

		public static int abs__default_activity_button = 0x7f04001e;

		public static int abs__expand_activities_button = 0x7f04001c;

		public static int abs__home = 0x7f04000c;

		public static int abs__icon = 0x7f040020;

		public static int abs__image = 0x7f04001d;

		public static int abs__imageButton = 0x7f040018;

		public static int abs__list_item = 0x7f04001f;

		public static int abs__progress_circular = 0x7f040010;

		public static int abs__progress_horizontal = 0x7f040011;

		public static int abs__radio = 0x7f040023;

		public static int abs__search_badge = 0x7f04002e;

		public static int abs__search_bar = 0x7f04002d;

		public static int abs__search_button = 0x7f04002f;

		public static int abs__search_close_btn = 0x7f040034;

		public static int abs__search_edit_frame = 0x7f040030;

		public static int abs__search_go_btn = 0x7f040036;

		public static int abs__search_mag_icon = 0x7f040031;

		public static int abs__search_plate = 0x7f040032;

		public static int abs__search_src_text = 0x7f040033;

		public static int abs__search_voice_btn = 0x7f040037;

		public static int abs__shortcut = 0x7f040024;

		public static int abs__split_action_bar = 0x7f040029;

		public static int abs__submit_area = 0x7f040035;

		public static int abs__textButton = 0x7f040019;

		public static int abs__title = 0x7f040021;

		public static int abs__up = 0x7f04000d;

		public static int accept_terms = 0x7f040095;

		public static int add = 0x7f04007e;

		public static int add_entry_fragment = 0x7f040072;

		public static int additional_buttons = 0x7f040060;

		public static int advanced_button = 0x7f040084;

		public static int all_day = 0x7f040078;

		public static int authentication_error = 0x7f04008a;

		public static int back = 0x7f040099;

		public static int birthday = 0x7f040093;

		public static int button_add = 0x7f04006a;

		public static int button_directions = 0x7f04006c;

		public static int button_layers = 0x7f0400ac;

		public static int button_privacy = 0x7f0400af;

		public static int button_terms = 0x7f0400ad;

		public static int button_ticket = 0x7f04006b;

		public static int buttons = 0x7f040069;

		public static int calendar = 0x7f040089;

		public static int calendar_gridview = 0x7f04005b;

		public static int calendar_left_arrow = 0x7f040040;

		public static int calendar_month_year_textview = 0x7f040041;

		public static int calendar_right_arrow = 0x7f040042;

		public static int calendar_title_view = 0x7f04003f;

		public static int calendar_tv = 0x7f04005a;

		public static int cancel = 0x7f04005d;

		public static int category = 0x7f04009d;

		public static int clear = 0x7f04005e;

		public static int com_facebook_login_activity_progress_bar = 0x7f040047;

		public static int com_facebook_picker_activity_circle = 0x7f040046;

		public static int com_facebook_picker_checkbox = 0x7f040049;

		public static int com_facebook_picker_checkbox_stub = 0x7f04004d;

		public static int com_facebook_picker_divider = 0x7f040051;

		public static int com_facebook_picker_done_button = 0x7f040050;

		public static int com_facebook_picker_image = 0x7f04004a;

		public static int com_facebook_picker_list_section_header = 0x7f04004e;

		public static int com_facebook_picker_list_view = 0x7f040045;

		public static int com_facebook_picker_profile_pic_stub = 0x7f04004b;

		public static int com_facebook_picker_row_activity_circle = 0x7f040048;

		public static int com_facebook_picker_title = 0x7f04004c;

		public static int com_facebook_picker_title_bar = 0x7f040053;

		public static int com_facebook_picker_title_bar_stub = 0x7f040052;

		public static int com_facebook_picker_top_bar = 0x7f04004f;

		public static int com_facebook_placepickerfragment_search_box_stub = 0x7f040054;

		public static int com_facebook_usersettingsfragment_login_button = 0x7f040059;

		public static int com_facebook_usersettingsfragment_logo_image = 0x7f040057;

		public static int com_facebook_usersettingsfragment_profile_name = 0x7f040058;

		public static int connect_with_facebook = 0x7f0400b3;

		public static int date = 0x7f04009f;

		public static int date_from = 0x7f0400a7;

		public static int date_month = 0x7f0400a2;

		public static int date_to = 0x7f0400a8;

		public static int date_today = 0x7f0400a0;

		public static int date_week = 0x7f0400a1;

		public static int delete = 0x7f04007f;

		public static int description = 0x7f04009b;

		public static int detail_fragment = 0x7f040064;

		public static int dialog_date_picker = 0x7f04005c;

		public static int disableHome = 0x7f04000b;

		public static int divider1 = 0x7f04006d;

		public static int divider2 = 0x7f04006f;

		public static int divider3 = 0x7f0400ae;

		public static int divider4 = 0x7f0400b0;

		public static int edit_query = 0x7f04002c;

		public static int email = 0x7f04008e;

		public static int email_input = 0x7f0400ab;

		public static int empty_text = 0x7f040038;

		public static int end_date = 0x7f04007b;

		public static int end_time = 0x7f04007c;

		public static int event_category = 0x7f040068;

		public static int event_description = 0x7f040070;

		public static int event_image = 0x7f040066;

		public static int event_is_pro = 0x7f040067;

		public static int event_name = 0x7f04003c;

		public static int event_start = 0x7f04003b;

		public static int event_venue = 0x7f04003d;

		public static int filters = 0x7f04009c;

		public static int first_name = 0x7f040091;

		public static int footer_layout = 0x7f040087;

		public static int fragment_content = 0x7f04003e;

		public static int front = 0x7f040098;

		public static int header = 0x7f040065;

		public static int homeAsUp = 0x7f040008;

		public static int hybrid = 0x7f040015;

		public static int icon = 0x7f0400b5;

		public static int imageView = 0x7f040085;

		public static int keyword = 0x7f0400a6;

		public static int label = 0x7f0400b6;

		public static int large = 0x7f040002;

		public static int last_name = 0x7f040092;

		public static int listMode = 0x7f040004;

		public static int location = 0x7f04009e;

		public static int logout_button = 0x7f0400b1;

		public static int map = 0x7f040071;

		public static int menu_agenda = 0x7f0400b7;

		public static int menu_edit = 0x7f0400ba;

		public static int menu_filters = 0x7f0400bb;

		public static int menu_month_view = 0x7f0400b8;

		public static int menu_share = 0x7f0400b9;

		public static int month = 0x7f040063;

		public static int months_infinite_pager = 0x7f040044;

		public static int near_me_button = 0x7f040081;

		public static int newsletter = 0x7f040094;

		public static int none = 0x7f040012;

		public static int normal = 0x7f040001;

		public static int note = 0x7f04007d;

		public static int password = 0x7f04008f;

		public static int password_confirm = 0x7f040090;

		public static int picker_subtitle = 0x7f040056;

		public static int popular_button = 0x7f040082;

		public static int progressBar = 0x7f040074;

		public static int progressBar1 = 0x7f040088;

		public static int progress_bar = 0x7f040039;

		public static int register = 0x7f0400b4;

		public static int register_button = 0x7f040096;

		public static int register_fragment = 0x7f04008c;

		public static int relativeLayout = 0x7f040073;

		public static int resultsFragment = 0x7f04009a;

		public static int satellite = 0x7f040013;

		public static int scrollView = 0x7f040075;

		public static int scroller = 0x7f04006e;

		public static int search = 0x7f0400a9;

		public static int searchFragment = 0x7f040080;

		public static int search_box = 0x7f040055;

		public static int separator = 0x7f04003a;

		public static int set_date = 0x7f04005f;

		public static int settings_link = 0x7f04008b;

		public static int showCustom = 0x7f04000a;

		public static int showHome = 0x7f040007;

		public static int showTitle = 0x7f040009;

		public static int sign_in_button = 0x7f0400b2;

		public static int small = 0x7f040000;

		public static int sort_date = 0x7f0400a5;

		public static int sort_distance = 0x7f0400a4;

		public static int sort_relevance = 0x7f0400a3;

		public static int start_date = 0x7f040079;

		public static int start_time = 0x7f04007a;

		public static int tabMode = 0x7f040005;

		public static int terrain = 0x7f040014;

		public static int textView = 0x7f040083;

		public static int textView2 = 0x7f040086;

		public static int title = 0x7f040076;

		public static int today = 0x7f040061;

		public static int useLogo = 0x7f040006;

		public static int username = 0x7f04008d;

		public static int username_input = 0x7f0400aa;

		public static int venue = 0x7f040077;

		public static int view_switcher = 0x7f040097;

		public static int week = 0x7f040062;

		public static int weekday_gridview = 0x7f040043;

		public static int wrap_content = 0x7f040003;

	}

	public static final class integer {

		public static int abs__max_action_buttons = 0x7f0a0000;

		public static int google_play_services_version = 0x7f0a0001;

	}

	public static final class layout {

		public static int abs__action_bar_home = 0x7f030000;

		public static int abs__action_bar_tab = 0x7f030001;

		public static int abs__action_bar_tab_bar_view = 0x7f030002;

		public static int abs__action_bar_title_item = 0x7f030003;

		public static int abs__action_menu_item_layout = 0x7f030004;

		public static int abs__action_menu_layout = 0x7f030005;

		public static int abs__action_mode_bar = 0x7f030006;

		public static int abs__action_mode_close_item = 0x7f030007;

		public static int abs__activity_chooser_view = 0x7f030008;

		public static int abs__activity_chooser_view_list_item = 0x7f030009;

		public static int abs__list_menu_item_checkbox = 0x7f03000a;

		public static int abs__list_menu_item_icon = 0x7f03000b;

		public static int abs__list_menu_item_radio = 0x7f03000c;

		public static int abs__popup_menu_item_layout = 0x7f03000d;

		public static int abs__screen_action_bar = 0x7f03000e;

		public static int abs__screen_action_bar_overlay = 0x7f03000f;

		public static int abs__screen_simple = 0x7f030010;

		public static int abs__screen_simple_overlay_action_mode = 0x7f030011;

		public static int abs__search_dropdown_item_icons_2line = 0x7f030012;

		public static int abs__search_view = 0x7f030013;

		public static int abs__simple_dropdown_hint = 0x7f030014;

		public static int agenda_fragment = 0x7f030015;

		public static int agenda_list_item = 0x7f030016;

		public static int calendar_activity = 0x7f030017;

		public static int calendar_view = 0x7f030018;

		public static int com_facebook_friendpickerfragment = 0x7f030019;

		public static int com_facebook_login_activity_layout = 0x7f03001a;

		public static int com_facebook_picker_activity_circle_row = 0x7f03001b;

		public static int com_facebook_picker_checkbox = 0x7f03001c;

		public static int com_facebook_picker_image = 0x7f03001d;

		public static int com_facebook_picker_list_row = 0x7f03001e;

		public static int com_facebook_picker_list_section_header = 0x7f03001f;

		public static int com_facebook_picker_search_box = 0x7f030020;

		public static int com_facebook_picker_title_bar = 0x7f030021;

		public static int com_facebook_picker_title_bar_stub = 0x7f030022;

		public static int com_facebook_placepickerfragment = 0x7f030023;

		public static int com_facebook_placepickerfragment_list_row = 0x7f030024;

		public static int com_facebook_usersettingsfragment = 0x7f030025;

		public static int date_cell = 0x7f030026;

		public static int date_grid_fragment = 0x7f030027;

		public static int date_picker_dialog = 0x7f030028;

		public static int date_picker_include = 0x7f030029;

		public static int date_picker_search_dialog = 0x7f03002a;

		public static int detail_activity = 0x7f03002b;

		public static int detail_fragment = 0x7f03002c;

		public static int diary_detail_activity = 0x7f03002d;

		public static int edit_entry_activity = 0x7f03002e;

		public static int edit_entry_fragment = 0x7f03002f;

		public static int landing_activity = 0x7f030030;

		public static int landing_fragment = 0x7f030031;

		public static int loading_footer = 0x7f030032;

		public static int month_fragment = 0x7f030033;

		public static int register_activity = 0x7f030034;

		public static int register_fragment = 0x7f030035;

		public static int result_list_item = 0x7f030036;

		public static int results_activity = 0x7f030037;

		public static int results_fragment = 0x7f030038;

		public static int search_activity = 0x7f030039;

		public static int search_fragment = 0x7f03003a;

		public static int settings_activity = 0x7f03003b;

		public static int settings_fragment = 0x7f03003c;

		public static int sherlock_spinner_dropdown_item = 0x7f03003d;

		public static int sherlock_spinner_item = 0x7f03003e;

		public static int sign_in_activity = 0x7f03003f;

		public static int sign_in_fragment = 0x7f030040;

		public static int spinner_dropdown_item = 0x7f030041;

		public static int spinner_menu_item = 0x7f030042;

		public static int splash_screen = 0x7f030043;

	}

	public static final class menu {

		public static int calendar = 0x7f0c0000;

		public static int detail = 0x7f0c0001;

		public static int diary_detail = 0x7f0c0002;

		public static int results = 0x7f0c0003;

	}

	public static final class string {

		public static int abs__action_bar_home_description = 0x7f050019;

		public static int abs__action_bar_up_description = 0x7f05001a;

		public static int abs__action_menu_overflow_description = 0x7f05001b;

		public static int abs__action_mode_done = 0x7f05001c;

		public static int abs__activity_chooser_view_see_all = 0x7f05001d;

		public static int abs__activitychooserview_choose_application = 0x7f05001e;

		public static int abs__searchview_description_clear = 0x7f050023;

		public static int abs__searchview_description_query = 0x7f050022;

		public static int abs__searchview_description_search = 0x7f050021;

		public static int abs__searchview_description_submit = 0x7f050024;

		public static int abs__searchview_description_voice = 0x7f050025;

		public static int abs__shareactionprovider_share_with = 0x7f05001f;

		public static int abs__shareactionprovider_share_with_application = 0x7f050020;

		public static int accept_terms = 0x7f05006a;

		public static int add = 0x7f050059;

		public static int added = 0x7f05005a;

		public static int advanced_search = 0x7f05004e;

		public static int all_day = 0x7f050090;

		public static int already_in_calendar = 0x7f05005b;

		public static int app_name = 0x7f05004b;

		public static int auth_client_needs_enabling_title = 0x7f05003b;

		public static int auth_client_needs_installation_title = 0x7f05003c;

		public static int auth_client_needs_update_title = 0x7f05003d;

		public static int auth_client_play_services_err_notification_msg = 0x7f05003e;

		public static int auth_client_requested_by_msg = 0x7f05003f;

		public static int auth_client_using_bad_version_title = 0x7f05003a;

		public static int authentication_add_error = 0x7f05005d;

		public static int authentication_calendar_error = 0x7f05005e;

		public static int birthday = 0x7f050068;

		public static int buy = 0x7f050061;

		public static int cancel = 0x7f050052;

		public static int cannot_edit = 0x7f05009a;

		public static int category = 0x7f05009b;

		public static int click_on_date = 0x7f0500a3;

		public static int com_aldazo_android_DetailActivity = 0x7f050041;

		public static int com_aldazo_android_LandingActivity = 0x7f05004a;

		public static int com_aldazo_android_ResultsActivity = 0x7f050042;

		public static int com_aldazo_android_SearchActivity = 0x7f050043;

		public static int com_aldazo_android_auth_RegisterActivity = 0x7f050044;

		public static int com_aldazo_android_auth_SettingsActivity = 0x7f050045;

		public static int com_aldazo_android_auth_SignInActivity = 0x7f050046;

		public static int com_aldazo_android_diary_CalendarActivity = 0x7f050047;

		public static int com_aldazo_android_diary_DiaryDetailActivity = 0x7f050048;

		public static int com_aldazo_android_diary_EditEntryActivity = 0x7f050049;

		public static int com_facebook_choose_friends = 0x7f05000f;

		public static int com_facebook_dialogloginactivity_ok_button = 0x7f050000;

		public static int com_facebook_internet_permission_error_message = 0x7f050013;

		public static int com_facebook_internet_permission_error_title = 0x7f050012;

		public static int com_facebook_loading = 0x7f050011;

		public static int com_facebook_loginview_cancel_action = 0x7f050006;

		public static int com_facebook_loginview_log_in_button = 0x7f050002;

		public static int com_facebook_loginview_log_out_action = 0x7f050005;

		public static int com_facebook_loginview_log_out_button = 0x7f050001;

		public static int com_facebook_loginview_logged_in_as = 0x7f050003;

		public static int com_facebook_loginview_logged_in_using_facebook = 0x7f050004;

		public static int com_facebook_logo_content_description = 0x7f050007;

		public static int com_facebook_nearby = 0x7f050010;

		public static int com_facebook_picker_done_button_text = 0x7f05000e;

		public static int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f05000c;

		public static int com_facebook_placepicker_subtitle_format = 0x7f05000b;

		public static int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f05000d;

		public static int com_facebook_requesterror_password_changed = 0x7f050016;

		public static int com_facebook_requesterror_permissions = 0x7f050018;

		public static int com_facebook_requesterror_reconnect = 0x7f050017;

		public static int com_facebook_requesterror_relogin = 0x7f050015;

		public static int com_facebook_requesterror_web_login = 0x7f050014;

		public static int com_facebook_usersettingsfragment_log_in_button = 0x7f050008;

		public static int com_facebook_usersettingsfragment_logged_in = 0x7f050009;

		public static int com_facebook_usersettingsfragment_not_logged_in = 0x7f05000a;

		public static int common_google_play_services_enable_button = 0x7f05002c;

		public static int common_google_play_services_enable_text = 0x7f05002b;

		public static int common_google_play_services_enable_title = 0x7f05002a;

		public static int common_google_play_services_install_button = 0x7f050029;

		public static int common_google_play_services_install_text_phone = 0x7f050027;

		public static int common_google_play_services_install_text_tablet = 0x7f050028;

		public static int common_google_play_services_install_title = 0x7f050026;

		public static int common_google_play_services_invalid_account_text = 0x7f050032;

		public static int common_google_play_services_invalid_account_title = 0x7f050031;

		public static int common_google_play_services_network_error_text = 0x7f050030;

		public static int common_google_play_services_network_error_title = 0x7f05002f;

		public static int common_google_play_services_unknown_issue = 0x7f050033;

		public static int common_google_play_services_unsupported_date_text = 0x7f050036;

		public static int common_google_play_services_unsupported_text = 0x7f050035;

		public static int common_google_play_services_unsupported_title = 0x7f050034;

		public static int common_google_play_services_update_button = 0x7f050037;

		public static int common_google_play_services_update_text = 0x7f05002e;

		public static int common_google_play_services_update_title = 0x7f05002d;

		public static int common_signin_button_text = 0x7f050038;

		public static int common_signin_button_text_long = 0x7f050039;

		public static int connect_with_facebook = 0x7f05006c;

		public static int date = 0x7f050086;

		public static int date_from = 0x7f050087;

		public static int date_picker_cancel = 0x7f05008f;

		public static int date_picker_clear = 0x7f05008e;

		public static int date_picker_set = 0x7f05008d;

		public static int date_to = 0x7f050088;

		public static int aldazo = 0x7f05004c;

		public static int delete = 0x7f0500a5;

		public static int directions = 0x7f05005f;

		public static int distance = 0x7f050089;

		public static int email = 0x7f05006f;

		public static int empty_agenda = 0x7f050077;

		public static int empty_results = 0x7f050078;

		public static int end_date = 0x7f050094;

		public static int end_time = 0x7f050095;

		public static int events_near_me = 0x7f05004f;

		public static int facebook_app_id = 0x7f050050;

		public static int field_required = 0x7f050071;

		public static int filter_date = 0x7f050084;

		public static int find_events = 0x7f0500a2;

		public static int first_name = 0x7f050066;

		public static int ga_trackingId = 0x7f050040;

		public static int in_your_diary = 0x7f05005c;

		public static int invalid_email = 0x7f050074;

		public static int keyword = 0x7f05007d;

		public static int last_name = 0x7f050067;

		public static int loading_text = 0x7f050080;

		public static int location = 0x7f05007e;

		public static int location_error = 0x7f05007c;

		public static int logout = 0x7f05006e;

		public static int logout_message = 0x7f050070;

		public static int manage_layers = 0x7f05009c;

		public static int menu_add_entry = 0x7f050056;

		public static int menu_agenda = 0x7f050055;

		public static int menu_edit = 0x7f0500a4;

		public static int menu_filters = 0x7f050054;

		public static int menu_month_view = 0x7f050057;

		public static int menu_settings = 0x7f050053;

		public static int menu_share = 0x7f050058;

		public static int missing_start = 0x7f050076;

		public static int month = 0x7f05008c;

		public static int most_popular = 0x7f05004d;

		public static int must_accept_terms = 0x7f050073;

		public static int network_error = 0x7f0500a6;

		public static int newsletter = 0x7f050069;

		public static int no_location = 0x7f050082;

		public static int not_same_password = 0x7f050072;

		public static int note = 0x7f050097;

		public static int overlapping_message = 0x7f050060;

		public static int password = 0x7f050064;

		public static int password_confirm = 0x7f050065;

		public static int pick_date = 0x7f05007f;

		public static int privacy_policy = 0x7f05009d;

		public static int pro = 0x7f05009f;

		public static int register = 0x7f05006d;

		public static int relevance = 0x7f050085;

		public static int save_changes = 0x7f050098;

		public static int saved_changes = 0x7f050099;

		public static int search = 0x7f050079;

		public static int search_near = 0x7f05007a;

		public static int search_today = 0x7f05007b;

		public static int select_date = 0x7f050062;

		public static int sign_in = 0x7f05006b;

		public static int sort = 0x7f050083;

		public static int sort_by = 0x7f050081;

		public static int start_date = 0x7f050092;

		public static int start_time = 0x7f050093;

		public static int terms_and_conditions = 0x7f05009e;

		public static int title = 0x7f050091;

		public static int today = 0x7f05008a;

		public static int url_privacy_policy = 0x7f0500a1;

		public static int url_terms = 0x7f0500a0;

		public static int username = 0x7f050063;

		public static int venue = 0x7f050096;

		public static int week = 0x7f05008b;

		public static int wrong_dates = 0x7f050075;

		public static int yes = 0x7f050051;

	}

	public static final class style {

		public static int AutoCompleteTextViewAldazoTheme = 0x7f080067;

		public static int ButtonAldazoTheme = 0x7f080069;

		public static int AldazoTheme = 0x7f08005b;

		public static int AldazoTheme_ActionBar_MenuTextStyle = 0x7f08005e;

		public static int AldazoTheme_ActionBar_TitleTextStyle = 0x7f08005d;

		public static int AldazoTheme_ActionBarSpinnerStyle = 0x7f080065;

		public static int AldazoTheme_GrayWideView = 0x7f080060;

		public static int AldazoTheme_OverFlow = 0x7f080063;

		public static int AldazoTheme_ProBadge = 0x7f080062;

		public static int AldazoTheme_SettingsOptions = 0x7f080064;

		public static int AldazoTheme_TextOrangeBar = 0x7f080061;

		public static int AldazoTheme_WideView = 0x7f08005f;

		public static int EditTextAldazoTheme = 0x7f080066;

		public static int ImageButtonAldazoTheme = 0x7f08006a;

		public static int ProgressBarAldazoTheme = 0x7f08006e;

		public static int RadioButtonAldazoTheme = 0x7f080068;

		public static int Sherlock___TextAppearance_Small = 0x7f080048;

		public static int Sherlock___Theme = 0x7f080053;

		public static int Sherlock___Theme_DarkActionBar = 0x7f080055;

		public static int Sherlock___Theme_Light = 0x7f080054;

		public static int Sherlock___Widget_ActionBar = 0x7f080003;

		public static int Sherlock___Widget_ActionMode = 0x7f080018;

		public static int Sherlock___Widget_ActivityChooserView = 0x7f080020;

		public static int Sherlock___Widget_Holo_DropDownItem = 0x7f08002b;

		public static int Sherlock___Widget_Holo_ListView = 0x7f080028;

		public static int Sherlock___Widget_Holo_Spinner = 0x7f080025;

		public static int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f080035;

		public static int SpinnerAldazoTheme = 0x7f08006b;

		public static int SpinnerAldazoTheme_DropDown = 0x7f08006c;

		public static int SpinnerDropDownItemAldazoTheme = 0x7f08006d;

		public static int TextAppearance_Sherlock = 0x7f08004c;

		public static int TextAppearance_Sherlock_Light_SearchResult = 0x7f080050;

		public static int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f080052;

		public static int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f080051;

		public static int TextAppearance_Sherlock_Light_Small = 0x7f08004a;

		public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f080043;

		public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f080045;

		public static int TextAppearance_Sherlock_SearchResult = 0x7f08004d;

		public static int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f08004f;

		public static int TextAppearance_Sherlock_SearchResult_Title = 0x7f08004e;

		public static int TextAppearance_Sherlock_Small = 0x7f080049;

		public static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f080038;

		public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f08003b;

		public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f08003c;

		public static int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f080039;

		public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f08003a;

		public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f08003f;

		public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f080040;

		public static int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f08003d;

		public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f08003e;

		public static int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f08004b;

		public static int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f080047;

		public static int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f080041;

		public static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f080042;

		public static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f080044;

		public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f080046;

		public static int Theme_Sherlock = 0x7f080056;

		public static int Theme_Sherlock_Light = 0x7f080057;

		public static int Theme_Sherlock_Light_DarkActionBar = 0x7f080058;

		public static int Theme_Sherlock_Light_NoActionBar = 0x7f08005a;

		public static int Theme_Sherlock_NoActionBar = 0x7f080059;

		public static int ToggleAldazoTheme = 0x7f08006f;

		public static int Widget = 0x7f080002;

		public static int Widget_AldazoTheme_ActionBar = 0x7f08005c;

		public static int Widget_Sherlock_ActionBar = 0x7f080004;

		public static int Widget_Sherlock_ActionBar_Solid = 0x7f080005;

		public static int Widget_Sherlock_ActionBar_TabBar = 0x7f08000c;

		public static int Widget_Sherlock_ActionBar_TabText = 0x7f08000f;

		public static int Widget_Sherlock_ActionBar_TabView = 0x7f080009;

		public static int Widget_Sherlock_ActionButton = 0x7f080012;

		public static int Widget_Sherlock_ActionButton_CloseMode = 0x7f080014;

		public static int Widget_Sherlock_ActionButton_Overflow = 0x7f080016;

		public static int Widget_Sherlock_ActionMode = 0x7f080019;

		public static int Widget_Sherlock_ActivityChooserView = 0x7f080021;

		public static int Widget_Sherlock_Button_Small = 0x7f080023;

		public static int Widget_Sherlock_DropDownItem_Spinner = 0x7f08002c;

		public static int Widget_Sherlock_Light_ActionBar = 0x7f080006;

		public static int Widget_Sherlock_Light_ActionBar_Solid = 0x7f080007;

		public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f080008;

		public static int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f08000d;

		public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f08000e;

		public static int Widget_Sherlock_Light_ActionBar_TabText = 0x7f080010;

		public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f080011;

		public static int Widget_Sherlock_Light_ActionBar_TabView = 0x7f08000a;

		public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f08000b;

		public static int Widget_Sherlock_Light_ActionButton = 0x7f080013;

		public static int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f080015;

		public static int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f080017;

		public static int Widget_Sherlock_Light_ActionMode = 0x7f08001a;

		public static int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f08001b;

		public static int Widget_Sherlock_Light_ActivityChooserView = 0x7f080022;

		public static int Widget_Sherlock_Light_Button_Small = 0x7f080024;

		public static int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f08002d;

		public static int Widget_Sherlock_Light_ListPopupWindow = 0x7f08001d;

		public static int Widget_Sherlock_Light_ListView_DropDown = 0x7f08002a;

		public static int Widget_Sherlock_Light_PopupMenu = 0x7f08001f;

		public static int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f08002f;

		public static int Widget_Sherlock_Light_ProgressBar = 0x7f080031;

		public static int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f080033;

		public static int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f080037;

		public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f080027;

		public static int Widget_Sherlock_ListPopupWindow = 0x7f08001c;

		public static int Widget_Sherlock_ListView_DropDown = 0x7f080029;

		public static int Widget_Sherlock_PopupMenu = 0x7f08001e;

		public static int Widget_Sherlock_PopupWindow_ActionMode = 0x7f08002e;

		public static int Widget_Sherlock_ProgressBar = 0x7f080030;

		public static int Widget_Sherlock_ProgressBar_Horizontal = 0x7f080032;

		public static int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f080036;

		public static int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f080026;

		public static int Widget_Sherlock_TextView_SpinnerItem = 0x7f080034;

		public static int com_facebook_loginview_default_style = 0x7f080000;

		public static int com_facebook_loginview_silver_style = 0x7f080001;

	}

	public static final class styleable {

		public static final int[] AdsAttrs = { 0x7f010074, 0x7f010075 };

		public static int AdsAttrs_adSize = 0;

		public static int AdsAttrs_adUnitId = 1;

		public static final int[] MapAttrs = { 0x7f010076, 0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b,
				0x7f01007c, 0x7f01007d, 0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081, 0x7f010082, 0x7f010083 };

		public static int MapAttrs_cameraBearing = 1;

		public static int MapAttrs_cameraTargetLat = 2;

		public static int MapAttrs_cameraTargetLng = 3;

		public static int MapAttrs_cameraTilt = 4;

		public static int MapAttrs_cameraZoom = 5;

		public static int MapAttrs_mapType = 0;

		public static int MapAttrs_uiCompass = 6;

		public static int MapAttrs_uiRotateGestures = 7;

		public static int MapAttrs_uiScrollGestures = 8;

		public static int MapAttrs_uiTiltGestures = 9;

		public static int MapAttrs_uiZoomControls = 10;

		public static int MapAttrs_uiZoomGestures = 11;

		public static int MapAttrs_useViewLifecycle = 12;

		public static int MapAttrs_zOrderOnTop = 13;

		public static final int[] SherlockActionBar = { 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
				0x7f010017, 0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061,
				0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067 };

		public static int SherlockActionBar_background = 2;

		public static int SherlockActionBar_backgroundSplit = 3;

		public static int SherlockActionBar_backgroundStacked = 12;

		public static int SherlockActionBar_customNavigationLayout = 13;

		public static int SherlockActionBar_displayOptions = 7;

		public static int SherlockActionBar_divider = 5;

		public static int SherlockActionBar_height = 4;

		public static int SherlockActionBar_homeLayout = 14;

		public static int SherlockActionBar_icon = 10;

		public static int SherlockActionBar_indeterminateProgressStyle = 16;

		public static int SherlockActionBar_itemPadding = 18;

		public static int SherlockActionBar_logo = 11;

		public static int SherlockActionBar_navigationMode = 6;

		public static int SherlockActionBar_progressBarPadding = 17;

		public static int SherlockActionBar_progressBarStyle = 15;

		public static int SherlockActionBar_subtitle = 9;

		public static int SherlockActionBar_subtitleTextStyle = 1;

		public static int SherlockActionBar_title = 8;

		public static int SherlockActionBar_titleTextStyle = 0;

		public static final int[] SherlockActionMenuItemView = { 0x0101013f };

		public static int SherlockActionMenuItemView_android_minWidth = 0;

		public static final int[] SherlockActionMode = { 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016 };

		public static int SherlockActionMode_background = 2;

		public static int SherlockActionMode_backgroundSplit = 3;

		public static int SherlockActionMode_height = 4;

		public static int SherlockActionMode_subtitleTextStyle = 1;

		public static int SherlockActionMode_titleTextStyle = 0;

		public static final int[] SherlockActivityChooserView = { 0x010100d4, 0x7f010070, 0x7f010071 };

		public static int SherlockActivityChooserView_android_background = 0;

		public static int SherlockActivityChooserView_expandActivityOverflowButtonDrawable = 2;

		public static int SherlockActivityChooserView_initialActivityCount = 1;

		public static final int[] SherlockMenuGroup = { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df,
				0x010101e0 };

		public static int SherlockMenuGroup_android_checkableBehavior = 5;

		public static int SherlockMenuGroup_android_enabled = 0;

		public static int SherlockMenuGroup_android_id = 1;

		public static int SherlockMenuGroup_android_menuCategory = 3;

		public static int SherlockMenuGroup_android_orderInCategory = 4;

		public static int SherlockMenuGroup_android_visible = 2;

		public static final int[] SherlockMenuItem = { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194,
				0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f,
				0x010102d9, 0x010102fb, 0x010102fc, 0x01010389 };

		public static int SherlockMenuItem_android_actionLayout = 14;

		public static int SherlockMenuItem_android_actionProviderClass = 16;

		public static int SherlockMenuItem_android_actionViewClass = 15;

		public static int SherlockMenuItem_android_alphabeticShortcut = 9;

		public static int SherlockMenuItem_android_checkable = 11;

		public static int SherlockMenuItem_android_checked = 3;

		public static int SherlockMenuItem_android_enabled = 1;

		public static int SherlockMenuItem_android_icon = 0;

		public static int SherlockMenuItem_android_id = 2;

		public static int SherlockMenuItem_android_menuCategory = 5;

		public static int SherlockMenuItem_android_numericShortcut = 10;

		public static int SherlockMenuItem_android_onClick = 12;

		public static int SherlockMenuItem_android_orderInCategory = 6;

		public static int SherlockMenuItem_android_showAsAction = 13;

		public static int SherlockMenuItem_android_title = 7;

		public static int SherlockMenuItem_android_titleCondensed = 8;

		public static int SherlockMenuItem_android_visible = 4;

		public static final int[] SherlockMenuView = { 0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c,
				0x7f01006d, 0x7f01006e, 0x7f01006f };

		public static int SherlockMenuView_headerBackground = 3;

		public static int SherlockMenuView_horizontalDivider = 1;

		public static int SherlockMenuView_itemBackground = 4;

		public static int SherlockMenuView_itemIconDisabledAlpha = 6;

		public static int SherlockMenuView_itemTextAppearance = 0;

		public static int SherlockMenuView_preserveIconSpacing = 7;

		public static int SherlockMenuView_verticalDivider = 2;

		public static int SherlockMenuView_windowAnimationStyle = 5;

		public static final int[] SherlockSearchView = { 0x0101011f, 0x01010220, 0x01010264, 0x7f010072, 0x7f010073 };

		public static int SherlockSearchView_android_imeOptions = 2;

		public static int SherlockSearchView_android_inputType = 1;

		public static int SherlockSearchView_android_maxWidth = 0;

		public static int SherlockSearchView_iconifiedByDefault = 3;

		public static int SherlockSearchView_queryHint = 4;

		public static final int[] SherlockSpinner = { 0x010100af, 0x01010175, 0x01010176, 0x0101017b, 0x01010262,
				0x010102ac, 0x010102ad, 0x01010411 };

		public static int SherlockSpinner_android_dropDownHorizontalOffset = 5;

		public static int SherlockSpinner_android_dropDownSelector = 1;

		public static int SherlockSpinner_android_dropDownVerticalOffset = 6;

		public static int SherlockSpinner_android_dropDownWidth = 4;

		public static int SherlockSpinner_android_gravity = 0;

		public static int SherlockSpinner_android_popupBackground = 2;

		public static int SherlockSpinner_android_popupPromptView = 7;

		public static int SherlockSpinner_android_prompt = 3;

		public static final int[] SherlockTheme = { 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
				0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
				0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
				0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
				0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c,
				0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
				0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c,
				0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054,
				0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a };

		public static int SherlockTheme_actionBarDivider = 8;

		public static int SherlockTheme_actionBarItemBackground = 9;

		public static int SherlockTheme_actionBarSize = 7;

		public static int SherlockTheme_actionBarSplitStyle = 5;

		public static int SherlockTheme_actionBarStyle = 4;

		public static int SherlockTheme_actionBarTabBarStyle = 1;

		public static int SherlockTheme_actionBarTabStyle = 0;

		public static int SherlockTheme_actionBarTabTextStyle = 2;

		public static int SherlockTheme_actionBarWidgetTheme = 6;

		public static int SherlockTheme_actionButtonStyle = 52;

		public static int SherlockTheme_actionDropDownStyle = 51;

		public static int SherlockTheme_actionMenuTextAppearance = 10;

		public static int SherlockTheme_actionMenuTextColor = 11;

		public static int SherlockTheme_actionModeBackground = 14;

		public static int SherlockTheme_actionModeCloseButtonStyle = 13;

		public static int SherlockTheme_actionModeCloseDrawable = 16;

		public static int SherlockTheme_actionModePopupWindowStyle = 18;

		public static int SherlockTheme_actionModeShareDrawable = 17;

		public static int SherlockTheme_actionModeSplitBackground = 15;

		public static int SherlockTheme_actionModeStyle = 12;

		public static int SherlockTheme_actionOverflowButtonStyle = 3;

		public static int SherlockTheme_actionSpinnerItemStyle = 57;

		public static int SherlockTheme_activatedBackgroundIndicator = 65;

		public static int SherlockTheme_activityChooserViewStyle = 64;

		public static int SherlockTheme_buttonStyleSmall = 19;

		public static int SherlockTheme_dividerVertical = 50;

		public static int SherlockTheme_dropDownHintAppearance = 66;

		public static int SherlockTheme_dropDownListViewStyle = 54;

		public static int SherlockTheme_dropdownListPreferredItemHeight = 56;

		public static int SherlockTheme_homeAsUpIndicator = 53;

		public static int SherlockTheme_listPopupWindowStyle = 63;

		public static int SherlockTheme_listPreferredItemHeightSmall = 44;

		public static int SherlockTheme_listPreferredItemPaddingLeft = 45;

		public static int SherlockTheme_listPreferredItemPaddingRight = 46;

		public static int SherlockTheme_popupMenuStyle = 55;

		public static int SherlockTheme_searchAutoCompleteTextView = 30;

		public static int SherlockTheme_searchDropdownBackground = 31;

		public static int SherlockTheme_searchResultListItemHeight = 41;

		public static int SherlockTheme_searchViewCloseIcon = 32;

		public static int SherlockTheme_searchViewEditQuery = 36;

		public static int SherlockTheme_searchViewEditQueryBackground = 37;

		public static int SherlockTheme_searchViewGoIcon = 33;

		public static int SherlockTheme_searchViewSearchIcon = 34;

		public static int SherlockTheme_searchViewTextField = 38;

		public static int SherlockTheme_searchViewTextFieldRight = 39;

		public static int SherlockTheme_searchViewVoiceIcon = 35;

		public static int SherlockTheme_selectableItemBackground = 20;

		public static int SherlockTheme_spinnerDropDownItemStyle = 29;

		public static int SherlockTheme_spinnerItemStyle = 28;

		public static int SherlockTheme_textAppearanceLargePopupMenu = 22;

		public static int SherlockTheme_textAppearanceListItemSmall = 47;

		public static int SherlockTheme_textAppearanceSearchResultSubtitle = 43;

		public static int SherlockTheme_textAppearanceSearchResultTitle = 42;

		public static int SherlockTheme_textAppearanceSmall = 24;

		public static int SherlockTheme_textAppearanceSmallPopupMenu = 23;

		public static int SherlockTheme_textColorPrimary = 25;

		public static int SherlockTheme_textColorPrimaryDisableOnly = 26;

		public static int SherlockTheme_textColorPrimaryInverse = 27;

		public static int SherlockTheme_textColorSearchUrl = 40;

		public static int SherlockTheme_windowActionBar = 59;

		public static int SherlockTheme_windowActionBarOverlay = 60;

		public static int SherlockTheme_windowActionModeOverlay = 61;

		public static int SherlockTheme_windowContentOverlay = 21;

		public static int SherlockTheme_windowMinWidthMajor = 48;

		public static int SherlockTheme_windowMinWidthMinor = 49;

		public static int SherlockTheme_windowNoTitle = 58;

		public static int SherlockTheme_windowSplitActionBar = 62;

		public static final int[] SherlockView = { 0x010100da };

		public static int SherlockView_android_focusable = 0;

		public static final int[] com_facebook_friend_picker_fragment = { 0x7f010007 };

		public static int com_facebook_friend_picker_fragment_multi_select = 0;

		public static final int[] com_facebook_login_view = { 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f };

		public static int com_facebook_login_view_confirm_logout = 0;

		public static int com_facebook_login_view_fetch_user_info = 1;

		public static int com_facebook_login_view_login_text = 2;

		public static int com_facebook_login_view_logout_text = 3;

		public static final int[] com_facebook_picker_fragment = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
				0x7f010004, 0x7f010005, 0x7f010006 };

		public static int com_facebook_picker_fragment_done_button_background = 6;

		public static int com_facebook_picker_fragment_done_button_text = 4;

		public static int com_facebook_picker_fragment_extra_fields = 1;

		public static int com_facebook_picker_fragment_show_pictures = 0;

		public static int com_facebook_picker_fragment_show_title_bar = 2;

		public static int com_facebook_picker_fragment_title_bar_background = 5;

		public static int com_facebook_picker_fragment_title_text = 3;

		public static final int[] com_facebook_place_picker_fragment = { 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };

		public static int com_facebook_place_picker_fragment_radius_in_meters = 0;

		public static int com_facebook_place_picker_fragment_results_limit = 1;

		public static int com_facebook_place_picker_fragment_search_text = 2;

		public static int com_facebook_place_picker_fragment_show_search_box = 3;

		public static final int[] com_facebook_profile_picture_view = { 0x7f010010, 0x7f010011 };

		public static int com_facebook_profile_picture_view_is_cropped = 1;

		public static int com_facebook_profile_picture_view_preset_size = 0;

	}

}
