package com.aldazo.android.diary;

import com.caldroid.CaldroidFragment;
import com.caldroid.CaldroidGridAdapter;

/**
 * The month calendar with days holding diary entries marked.
 */
public class CaldroidCustomFragment extends CaldroidFragment {

    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CaldroidCustomAdapter(getActivity(), month, year, getCaldroidData(), extraData);
    }
}
