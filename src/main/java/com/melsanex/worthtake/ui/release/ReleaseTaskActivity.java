/*
 * Hosts a three-step task publishing form. Three pages in a pager that cannot be swiped collect a
 * picture path, description, link, reward, count, difficulty and visibility into this activity's
 * fields through public setters and step methods. Page changes go through selectItemView, while
 * the radio group and currentFragment track the shown page; back navigation steps one page back or
 * asks whether to quit. Confirming the publish dialog uploads the picture file, and the upload's
 * reply sends a JSON publish request built from the stored fields. Activity results are passed to
 * the current page and routed into nested fragments.
 */
package com.melsanex.worthtake.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyFragmentAdapter;
import com.melsanex.worthtake.models.response.HeadImgResultModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.offerReward.NoticeActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.StringUtils;
import com.melsanex.worthwatch.baselibs.widget.NoSwipeViewPager;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.tbl.okhttputils.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 宗旨:发布任务
 */
public class ReleaseTaskActivity extends MyActivity implements OnDismissListener, OnItemClickListener,
        View.OnLayoutChangeListener {
    @Bind(R.id.release_tab_one_rb)
    RadioButton releaseTabOneRb;
    @Bind(R.id.release_tab_two_rb)
    RadioButton releaseTabTwoRb;
    @Bind(R.id.release_tab_rg)
    RadioGroup releaseTabRg;
    @Bind(R.id.release_task_viewpager)
    NoSwipeViewPager releaseTaskViewpager;
    @Bind(R.id.release_tab_three_rb)
    RadioButton releaseTabThreeRb;
    /**
     * Tags under which the three pages are added to the adapter, in page order.
     */
    private final String ONE_TAG = "one";
    private final String TWO_TAG = "two";
    private final String THREE_TAG = "three";


    private MyFragmentAdapter adapter;

    /**
     * Page last selected, used to route activity results and keyboard scrolling; both
     * selectItemView and the pager listener keep it up to date.
     */
    private Fragment currentFragment;

    private TextView barRightTv;

    /**
     * Local file path of the chosen picture: nextTask requires it to be non-empty, and onItemClick
     * uploads the file it names.
     */
    private String upImageUrl = "";//图片url

    /**
     * Values sent unless a setter changes them: difficulty 1 and public 1, while reward and count
     * start at 0.
     */
    private int difficultyLevel = 1;//难度级别

    private String taskSescribe = "";//任务描述

    private String taskUrl = "";//任务链接

    private int taskReward = 0;//单次任务奖励

    private int taskNum = 0;//领取上限

    private int isPublic = 1;//是否公开


    private AlertView publishAlertView;//确定发布任务

    private AlertView warnAlertView;//返回提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releasetask);
        // Runs the generated binder, so the five @Bind fields are set before later code reads
        // them.
        ButterKnife.bind(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        setBarTitleTx("发布任务");
        getRootRl().addOnLayoutChangeListener(this);
        barRightTv = setBarRightTx("帮助");
        barRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NoticeActivity.buildIntent(mContext, "帮助", getResources().getString(R.string.help_str)));
            }
        });
        // The back arrow follows the same rule as onKeyDown: from the second page it goes to the
        // first, from the third to the second, and only on the first does it ask whether to quit.
        // The checked radio button shows which page is current.
        getBarBackLl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (releaseTabTwoRb.isChecked()) {
                    selectItemView(0);
                } else if (releaseTabThreeRb.isChecked()) {
                    selectItemView(1);
                } else {
                    warnAlertView.show();
                }
            }
        });

        initViewpager();

        // Both dialogs use this activity as their item listener, so onItemClick tells them apart
        // by comparing the sender with these two fields.
        publishAlertView = new AlertView("提示", "您确定要发布任务吗？", "取消", new String[]{"发布"}, null, mContext, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);

        warnAlertView = new AlertView("提示", "您确定要退出任务发布吗？", "继续编辑", new String[]{"不发了"}, null, mContext, AlertView.Style.Alert, this)
                .setCancelable(true)
                .setOnDismissListener(this);
    }

    private void initViewpager() {
        // Swiping is off, so pages change only through setCurrentItem calls made in code.
        releaseTaskViewpager.setPagingEnabled(false);
        adapter = new MyFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new ReleaseTaskOneFragment(), ONE_TAG);
        adapter.addFragment(new ReleaseTaskTwoFragment(), TWO_TAG);
        adapter.addFragment(new ReleaseTaskThreeFragment(), THREE_TAG);
        // A limit of 3 covers every neighbour of all three pages, so no page is torn down while
        // the user moves between steps.
        releaseTaskViewpager.setOffscreenPageLimit(3);
        releaseTaskViewpager.setAdapter(adapter);
        releaseTaskViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clicks the radio button at the same index so the tab bar follows the page; this
                // needs the group's children to be in page order.
                releaseTabRg.getChildAt(position).performClick();

                currentFragment = adapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        selectItemView(0);

    }

    /**
     * 切换标签
     */
    private void selectItemView(int position) {
        // Jumps without animation. currentFragment is also set here because the listener does not
        // fire when the item is already current, as with selectItemView(0) right after setAdapter.
        releaseTaskViewpager.setCurrentItem(position, false);
        currentFragment = adapter.getItem(position);
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        // Handles the reply in two stages: the upload reply carries the stored picture's URL,
        // which goes into the publish request, and the publish reply closes the screen.
        if (id == CommonUrl.NET_UP_IMAGE_ID) {
            HeadImgResultModel mHeadImgSuccessModel = mGson.fromJson(data, HeadImgResultModel.class);
            // Only the first returned URL is used; an empty body shows a failure toast and nothing
            // is posted.
            if (mHeadImgSuccessModel != null && mHeadImgSuccessModel.getBody().size() > 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("integral", taskReward);
                params.put("task_count", taskNum);
                params.put("img", mHeadImgSuccessModel.getBody().get(0).getUrl());
                params.put("difficulty_value", difficultyLevel);
                // Category, start time and end time are always sent empty; reward, count,
                // difficulty, title, visibility and link come from the stored fields.
                params.put("task_category", "");
                params.put("title", taskSescribe);
                params.put("start_time", "");
                params.put("end_time", "");
                params.put("is_public", isPublic);
                params.put("task_url", taskUrl);

                OkHttpUtils.postString().url(CommonUrl.Url_Publish_Task).tag(CommonUrl.NET_PUBLISH_TASK_ID).content(mGson.toJson(params)).mediaType(CommonUrl.JSON).id(CommonUrl.NET_PUBLISH_TASK_ID)
                        .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                        .build()
                        .execute(new MyStringCallback(mContext, "修改中...", this, true));
            } else {
                showToast("头像修改失败");
            }

        } else if (id == CommonUrl.NET_PUBLISH_TASK_ID) {
            super.onStringResponse(data, response, id);
            showToast("任务发布成功，请耐心等待审核！");
            // Raises the application-wide reflashMyTask flag before this screen finishes.
            MyApplication.reflashMyTask = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both request tags so that a reply arriving after destruction does not reach this
        // activity.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_UP_IMAGE_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_PUBLISH_TASK_ID);
    }

    /**
     * 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here without calling super and returns false; any other key goes
        // to super, and its result is returned.
        boolean isBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (releaseTabTwoRb.isChecked()) {
                selectItemView(0);
            } else if (releaseTabThreeRb.isChecked()) {
                selectItemView(1);
            } else {
                warnAlertView.show();
            }
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current page gets the raw code first. The upper 16 bits are then read as a 1-based
        // index into the fragment manager's list: for 0x20007 the index is 2, becomes 1, and
        // fragment 1 with its nested fragments gets code 7. A code below 0x10000 gives index 0 and
        // no further routing.
        currentFragment.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // If there is no fragment list or the index is out of range, routing stops quietly.
            if (fm.getFragments() == null || index < 0
                    || index >= fm.getFragments().size()) {
                return;
            }
            Fragment frag = (Fragment) fm.getFragments().get(index);
            if (frag == null) {
                return;
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
        }
    }

    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        // Masks off the index bits, then recurses depth-first into each non-null child fragment
        // with the full code, so every nested fragment also receives the masked code.
        frag.onActivityResult((0xffff & requestCode), resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null) {
                    handleResult(f, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * 设置是否公开
     */
    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * 设置任务图片url
     */
    public void setUpImageUrl(String upImageUrl) {
        this.upImageUrl = upImageUrl;
    }

    /**
     * 设置任务描述
     */
    public void setTaskSescribe(String taskSescribe) {
        this.taskSescribe = taskSescribe;
    }

    /**
     * 设置任务链接
     */
    public void setTaskUrl(String taskUrl) {
        if (!taskUrl.startsWith("http:") && !taskUrl.startsWith("https:")) {
            this.taskUrl = "http://" + taskUrl;
        } else {
            this.taskUrl = taskUrl;
        }
    }

    /**
     * 设置单次任务奖励
     */
    public void setTaskReward(int taskReward) {
        this.taskReward = taskReward;
    }

    /**
     * 设置领取上限
     */
    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    /**
     * 设置难度级别
     */
    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }


    /**
     * 下一步，确定任务内容
     */
    public void nextTask(View v) {
        cancelIM(v);
        // The picture path is checked before the description, so only the first missing item is
        // reported; when both are present, the second page opens.
        if (upImageUrl == null || upImageUrl.equals("")) {
            showToast("请添加任务图片！");
        } else if (taskSescribe == null || taskSescribe.equals("")) {
            showToast("请输入任务提示");
        } else {
            selectItemView(1);
        }
    }

    /**
     * 下一步(二)
     */
    public void nextTwoTask(View v, int taskReward, int taskNum) {
        // Stores the reward and count it is given directly, then opens the third page without
        // further checks.
        this.taskReward = taskReward;
        this.taskNum = taskNum;
        cancelIM(v);
        selectItemView(2);
    }

    /**
     * 发布任务
     */
    public void releaseTask() {
        // Only shows the confirmation; the upload starts in onItemClick once a button is chosen.
        publishAlertView.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Acts only on non-negative positions from the two known dialogs. The picture goes up as a
        // multipart file, and its reply returns to onStringResponse under NET_UP_IMAGE_ID.
        if (o == publishAlertView && position >= 0) {
            //先上传任务图片，成功后再发布任务
            OkHttpUtils.post().url(CommonUrl.hostUrl_Up)
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .addParams("uploadType", "img")
                    .addFile("files0_name", StringUtils.getFileName(upImageUrl), new File(upImageUrl))
                    .id(CommonUrl.NET_UP_IMAGE_ID).tag(CommonUrl.NET_UP_IMAGE_ID).build()
                    .execute(new MyStringCallback(mContext, "发布中...", this, true));

        } else if (o == warnAlertView && position >= 0) {
            // Confirming the quit dialog closes the screen and sends nothing of what was entered.
            finish();
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop of the root's bottom edge by more than a third of getmHeight() counts as the
        // keyboard opening. With a height of 1920 the drop must exceed 640. Zero values, as on the
        // first layout, are ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > (getmHeight() / 3)) {

            // When the root shrinks by a keyboard-sized amount, only the first page is told to
            // scroll to its bottom.
            if (currentFragment instanceof ReleaseTaskOneFragment) {
                ((ReleaseTaskOneFragment) currentFragment).scrollToBottom();

            }

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > (getmHeight() / 3)) {

        }
    }
}
