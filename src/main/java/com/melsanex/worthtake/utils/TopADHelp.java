/*
 * Turns an ad-list response into pages for a cyclic banner pager, and shows or hides the banner
 * container. The constructor finds the CycleViewPager fragment in the Activity's fragment manager.
 * initADViews then maps each ad to an ADInfo and builds one view per ad through ADViewFactory,
 * plus a wrap-around copy at each end. It then hands the views, the infos and the click listener
 * to the pager. The views and infos lists are reused and cleared on each call.
 */
package com.melsanex.worthtake.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.GetADListModel;
import com.melsanex.worthtake.widgets.ADViewFactory;
import com.melsanex.worthwatch.baselibs.widget.adview.ADInfo;
import com.melsanex.worthwatch.baselibs.widget.adview.CycleViewPager;

import java.util.ArrayList;
import java.util.List;

public class TopADHelp {
    private Activity mActivity;
    private CycleViewPager cycleViewPager;
    private LinearLayout fragmentImgLl;
    private List<View> views = new ArrayList<View>();
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener;
    private GetADListModel mGetADListModel;
    private int mWidth;

    public TopADHelp(Activity activity, LinearLayout fragmentImgLl, CycleViewPager.ImageCycleViewListener adCycleViewListener, int width) {
        mActivity = activity;
        this.fragmentImgLl = fragmentImgLl;
        this.mAdCycleViewListener = adCycleViewListener;
        this.mWidth = width;
        // The Activity's layout must host fragment_img_content. If this lookup returns null,
        // initADViews fails at its first pager call for a non-empty list.
        cycleViewPager = (CycleViewPager) mActivity.getFragmentManager().findFragmentById(
                R.id.fragment_img_content);
    }

    public GetADListModel getmGetADListModel() {
        return mGetADListModel;
    }

    public CycleViewPager getCycleViewPager() {
        return cycleViewPager;
    }

    /**
     * getBody must return a non-null list. An empty list only hides the container, and leaves the
     * lists and the pager as they were after the previous call.
     */
    public void initADViews(GetADListModel getADListModel) {
        mGetADListModel = getADListModel;

        List<GetADListModel.BodyBean> ads = getADListModel.getBody();
        if (ads.size() == 0) {
            fragmentImgLl.setVisibility(View.GONE);
        } else {
            fragmentImgLl.setVisibility(View.VISIBLE);
            infos.clear();
            for (int i = 0; i < ads.size(); i++) {
                ADInfo info = new ADInfo();
                info.setUrl(CommonUrl.ImageUrl + ads.get(i).getAd_pic());
                info.setContent("图片-->" + i);
                // Only a type 0 ad with a task attached takes its coins, title, finish flag and
                // difficulty from the task. Any other ad shows its activity title with zero coins,
                // flag 0 and difficulty 1.
                if (ads.get(i).getType()==0&&ads.get(i).getSpTask()!=null) {
                    info.setCion(ads.get(i).getSpTask().getIntegral());
                    info.setTitle(ads.get(i).getSpTask().getTitle());
                    info.setFlage(ads.get(i).getSpTask().getFinishFlag());
                    info.setValue(ads.get(i).getSpTask().getDifficulty_value());
                    // The type is stored as a string and parsed back with Integer.parseInt when the
                    // pages are built.
                    info.setType("" + ads.get(i).getType());
                } else {
                    info.setCion(0L);
                    info.setTitle(ads.get(i).getActivity_title());
                    info.setFlage(0);
                    info.setValue(1);
                    info.setType("" + ads.get(i).getType());
                }
                infos.add(info);
            }

            views.clear();
            // The last ad is placed before the real pages and the first ad after them. For ads A,
            // B and C the views are C, A, B, C, A, which gives n+2 views against n infos, so the
            // cyclic pager has a neighbour on both sides of the end pages.
            views.add(ADViewFactory.getView(mActivity, mWidth, infos.get(infos.size() - 1).getValue(), infos.get(infos.size() - 1).getUrl(), infos.get(infos.size() - 1).getTitle(), infos.get(infos.size() - 1).getCion(), infos.get(infos.size() - 1).getFlage(), Integer.parseInt(infos.get(infos.size() - 1).getType())));
            for (int i = 0; i < infos.size(); i++) {
                views.add(ADViewFactory.getView(mActivity, mWidth, infos.get(i).getValue(), infos.get(i).getUrl(), infos.get(i).getTitle(), infos.get(i).getCion(), infos.get(i).getFlage(), Integer.parseInt(infos.get(i).getType())));
            }
            views.add(ADViewFactory.getView(mActivity, mWidth, infos.get(0).getValue(), infos.get(0).getUrl(), infos.get(0).getTitle(), infos.get(0).getCion(), infos.get(0).getFlage(), Integer.parseInt(infos.get(0).getType())));


            // 设置循环，在调用setData方法前调用
            cycleViewPager.setCycle(true);
            cycleViewPager.setScrollable(true);
            cycleViewPager.setWheel(true);
            cycleViewPager.setHitIndicator(false);
            // The cycle, scroll and auto-advance flags are all set before setData, and the
            // indicator is centred after it.
            cycleViewPager.setData(views, infos, mAdCycleViewListener);
            cycleViewPager.setIndicatorCenter();
        }
    }
}
