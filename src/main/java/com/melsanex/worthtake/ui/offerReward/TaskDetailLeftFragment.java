/*
 * Shows one task's details from the fragment's argument Bundle: publisher image, name, title,
 * reward, finished count, view count and, when present, the task link. Every value is read as a
 * String from the arguments, so the host must supply them under these keys. Tapping the link sends
 * a browse-count request for the task and opens the link in a viewer in the same click.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbl.okhttputils.OkHttpUtils;

/**
 * The details tab of a task: publisher, title, reward, finished/total, views and the task's link,
 * all from the arguments TaskDetailActivity gives it. Opening the link counts a link view.
 */
public class TaskDetailLeftFragment extends MyFragment {
    private View mView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept because initWidget and setText look their views up in it, so
        // it must be created before initWidget runs.
        mView = inflater.inflate(R.layout.fragment_taskdetail_left, null);
        return mView;
    }

    @Override
    public void initWidget(View... views) {
        super.initWidget(views);
        final Bundle args = getArguments();
        // The image address is CommonUrl.ImageUrl followed by the "img" argument.
        ImageLoader.getInstance().displayImage(CommonUrl.ImageUrl + args.getString("img"),
                (ImageView) mView.findViewById(R.id.taskdetail_left_head_iv));
        setText(R.id.taskdetail_left_name_tv, args.getString("name"));
        setText(R.id.taskdetail_left_title_tv, args.getString("title"));
        // The finished and view counts get a fixed text prefix; the reward only gets a leading
        // space.
        setText(R.id.taskdetail_left_integral_tv, " " + args.getString("integral"));
        setText(R.id.taskdetail_left_num_tv, "完成: " + args.getString("num"));
        setText(R.id.taskdetail_left_view_tv, "浏览: " + args.getString("view_count"));
        final String url = args.getString("task_url");
        // The link row is made visible only for a non-empty "task_url"; otherwise it is left as
        // the layout has it.
        if (!TextUtils.isEmpty(url)) {
            TextView urlTv = (TextView) mView.findViewById(R.id.taskdetail_left_url_tv);
            urlTv.setVisibility(View.VISIBLE);
            urlTv.setText("任务链接(" + args.getString("url_view_count") + "人查看): " + url);
            urlTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an empty JSON object to the browse URL with the task id appended,
                    // sending the app's cookie; the last argument is false.
                    OkHttpUtils.postString().url(CommonUrl.Url_Add_Browse_Url + args.getString("taskId"))
                            .content("{}").mediaType(CommonUrl.JSON)
                            .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                            .build().execute(new MyStringCallback(getActivity(), "加载中...", TaskDetailLeftFragment.this, false));
                    // The view Intent starts at once and does not wait for the browse-count reply.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }

    /**
     * Sets the text of a view found in the inflated root by id.
     */
    private void setText(int id, String text) {
        ((TextView) mView.findViewById(id)).setText(text);
    }
}
