package com.melsanex.worthtake.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.adapters.MyFragmentAdapter;
import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.event.GeTuiTouChuanEvent;
import com.melsanex.worthtake.models.event.MyintergralEvent;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.models.response.AppVersionModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.mall.MallFragment;
import com.melsanex.worthtake.ui.offerReward.HomeFragment;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthtake.ui.personal.PersonalFragment;
import com.melsanex.worthtake.ui.release.ReleaseFragment;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.PhoneInformationUtil;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.LogUtils;
import com.melsanex.worthwatch.baselibs.widget.NoSwipeViewPager;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.AlertView;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnDismissListener;
import com.melsanex.worthwatch.baselibs.widget.iosdialog.OnItemClickListener;
import com.tbl.okhttputils.OkHttpUtils;

import java.io.File;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MyActivity implements OnItemClickListener, OnDismissListener {
    @Bind(R.id.tab_offer_reward)
    RadioButton tabOfferReward;
    @Bind(R.id.tab_release)
    RadioButton tabRelease;
    @Bind(R.id.tab_mall)
    RadioButton tabMall;
    @Bind(R.id.tab_personal)
    RadioButton tabPersonal;
    @Bind(R.id.tabs_rg)
    RadioGroup tabsRg;
    @Bind(R.id.main_viewpager)
    NoSwipeViewPager mainViewpager;
    private final String OFFER_REWARD_TAG = "community";
    private final String RELEASE_TAG = "release";
    private final String MALL_TAG = "mall";
    private final String PERSONAL_TAG = "message";
    private MyFragmentAdapter adapter;
    private Fragment currentFragment;
    private int toId;
    private String idOrurl;
    private AlertView mAppVersionAlertView;
    private AppVersionModel mAppVersionModel;
    @Bind(R.id.tab_personal_wran_iv)
    ImageView tabPersonalWranIv;
    private GeTuiTouChuanMessageModelDao mGeTuiModelDao;
    private List<GeTuiTouChuanMessageModel> geTuiMessageList;
    private long userId;
    private PersonalFragment personalFragment;
    private boolean isForce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    public static Intent buildIntent(Context context, int toId, String idOrurl) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("toId", toId);
        intent.putExtra("idOrurl", idOrurl);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin() && !MyApplication.geTuiCidUploaded && !MyApplication.geTuiCid.isEmpty()) {
            checkMessageNum();

            OkHttpUtils
                    .postString()
                    .url(CommonUrl.Url_Up_GeTui_Cid_Url)
                    .tag(CommonUrl.NET_UP_GETUI_CID_ID)
                    .id(CommonUrl.NET_UP_GETUI_CID_ID)
                    .content("{\"getui_id\":\"" + MyApplication.geTuiCid + "\"}")
                    .mediaType(CommonUrl.JSON)
                    .headers(MyApplication.getMyApplication().getHeaderSeting())
                    .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                    .build()
                    .execute(new MyStringCallback(mContext, "", this, false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyintergralEvent event) {
        selectItemView(event.selectId);
    }


    @Override
    public void initWidget(View... views) {
        super.initWidget(views);
        mGeTuiModelDao = MyApplication.getMyApplication().getmGeTuiDao();
        toId = getIntent().getIntExtra("toId", -1);
        idOrurl = getIntent().getStringExtra("idOrurl");
        if (toId == 0) {
            if (idOrurl != null && !idOrurl.isEmpty()) {
                if (!(idOrurl.startsWith("http:") || idOrurl.startsWith("https:"))) {
                    idOrurl = "http://" + idOrurl;
                }
                Uri uri = Uri.parse(idOrurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } else if (isLogin() && idOrurl != null && !idOrurl.isEmpty()) {
            startActivity(TaskDetailActivity.buildIntent(mContext, Long.parseLong(idOrurl)));
        }
        setSwipeBackEnable(false);
        hideTitleBar();
        initViewpager();
        initBottomBar();
    }


    private void initBottomBar() {
        tabsRg = (RadioGroup) findViewById(R.id.tabs_rg);
        tabsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_offer_reward:
                        selectItemView(0);
                        break;
                    case R.id.tab_release:
                        selectItemView(1);
                        break;
                    case R.id.tab_mall:
                        selectItemView(2);
                        break;
                    case R.id.tab_personal:
                        selectItemView(3);
                        break;
                }
            }
        });

        RadioButton[] bt = new RadioButton[]{tabOfferReward, tabMall, tabPersonal};
        for (int i = 0; i < bt.length; i++) {
            Drawable[] drs = bt[i].getCompoundDrawables();
            Rect r = new Rect(0, 0, drs[1].getMinimumWidth(), drs[1].getMinimumHeight());
            drs[1].setBounds(r);
            bt[i].setCompoundDrawables(null, drs[1], null, null);
        }
    }


    private void initViewpager() {
        mainViewpager.setPagingEnabled(false);
        adapter = new MyFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), OFFER_REWARD_TAG);
        adapter.addFragment(new ReleaseFragment(), RELEASE_TAG);
        adapter.addFragment(new MallFragment(), MALL_TAG);
        personalFragment = new PersonalFragment();
        adapter.addFragment(personalFragment, PERSONAL_TAG);
        mainViewpager.setOffscreenPageLimit(3);
        mainViewpager.setAdapter(adapter);
        mainViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabsRg.getChildAt(position).performClick();
                currentFragment = adapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        selectItemView(0);
    }


    private void selectItemView(int i) {
        mainViewpager.setCurrentItem(i, false);
        currentFragment = adapter.getItem(i);
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        //APP 版本检测
        OkHttpUtils
                .get()
                .url(CommonUrl.Url_AppVersion + PhoneInformationUtil.getAppVersion(mContext))
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_APP_VERSION_ID)
                .id(CommonUrl.NET_APP_VERSION_ID)
                .build()
                .execute(new MyStringCallback(mContext, "", this, false));
    }


    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        if (id == CommonUrl.NET_APP_VERSION_ID) {
            mAppVersionModel = mGson.fromJson(data, AppVersionModel.class);
            if (mAppVersionModel.getBody() != null) {
                String cancelText = "取消";
                if (mAppVersionModel.getBody().getForce().equals("1")) {
                    isForce = true;
                    cancelText = null;
                }
                mAppVersionAlertView =
                        new AlertView(!isForce, "提示", mAppVersionModel.getBody().getWarn(), cancelText, new String[]{"升级"}, null, this, AlertView.Style.Alert, this)
                                .setCancelable(!isForce)
                                .setOnDismissListener(this);
                mAppVersionAlertView.show();
            }
        } else if (id == CommonUrl.NET_UP_GETUI_CID_ID) {
            MyApplication.geTuiCidUploaded = true;
        }
    }

    /*
     * 个推透传通知，刷新未读消息提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(GeTuiTouChuanEvent event) {
        LogUtils.e("getui>>>>baseActivity:" + event.geTuiJsonData);
        checkMessageNum();
    }

    private void checkMessageNum() {
        if (MyApplication.getMyApplication().getmPersonalInfoModel() != null) {
            userId = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserId();
            geTuiMessageList = mGeTuiModelDao.queryBuilder().where(GeTuiTouChuanMessageModelDao.Properties.IsRead.eq(false), GeTuiTouChuanMessageModelDao.Properties.UserId.eq(userId)).build().list();
            if (geTuiMessageList != null && geTuiMessageList.size() > 0) {
                tabPersonalWranIv.setVisibility(View.VISIBLE);
                personalFragment.setDispaly(true);
            } else {
                tabPersonalWranIv.setVisibility(View.GONE);
                personalFragment.setDispaly(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position > -1) {
            File updateFile = createFile(PhoneInformationUtil.getAppVersion(mContext));
            if (updateFile != null) {
                Uri uri = Uri.parse(mAppVersionModel.getBody().getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                showToast("SD卡路径错误，无法下载");
            }
            if (isForce) {
                mAppVersionAlertView.show();
            }
        }
    }

    @Override
    public void onDismiss(Object o) {
    }
}
