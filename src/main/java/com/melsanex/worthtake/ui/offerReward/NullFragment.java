/*
 * Fragment whose view is just the fragment_null layout. Its other overrides only call through to
 * the base class.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsanex.worthtake.ui.base.MyFragment;

public class NullFragment extends MyFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root gets no layout params from container.
        return inflater.inflate(com.melsanex.worthtake.R.layout.fragment_null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(View... views) {
        super.initWidget(views);
    }

}
