/*
 * Holds the last step of publishing a task: a public checkbox, an optional task link and the
 * confirm button. release checks the link, writes the public flag and the link into the hosting
 * ReleaseTaskActivity, and then asks it to publish. The fragment must be hosted by
 * ReleaseTaskActivity.
 */
package com.melsanex.worthtake.ui.release;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyFragment;

/**
 * 发布任务第三步：是否公开、任务链接，确认发布
 */
public class ReleaseTaskThreeFragment extends MyFragment {
    private CheckBox releaseThreePublicCb;
    private EditText releaseThreeUrlEt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_releasetaskthree, null);
        releaseThreePublicCb = (CheckBox) view.findViewById(R.id.release_three_public_cb);
        releaseThreeUrlEt = (EditText) view.findViewById(R.id.release_three_url_et);
        view.findViewById(R.id.release_three_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
        return view;
    }

    /**
     * 链接可不填；填了须是网址
     */
    private void release() {
        String url = releaseThreeUrlEt.getText().toString().trim();
        // The trimmed link is checked against Android's Patterns.WEB_URL only when it is not
        // empty.
        if (!url.isEmpty() && !Patterns.WEB_URL.matcher(url).matches()) {
            showToast("请输入正确的任务链接！");
            return;
        }
        ReleaseTaskActivity activity = (ReleaseTaskActivity) getActivity();
        // The checkbox becomes 1 when ticked and 0 when not.
        activity.setIsPublic(releaseThreePublicCb.isChecked() ? 1 : 0);
        if (!url.isEmpty()) {
            activity.setTaskUrl(url);
        }
        activity.cancelIM(releaseThreeUrlEt);
        // Called last, after both values are on the activity.
        activity.releaseTask();
    }
}
