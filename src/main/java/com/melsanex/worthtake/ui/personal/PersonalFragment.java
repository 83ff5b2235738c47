/*
 * Shows the logged-in user's profile header and a set of menu rows. Each onResume while logged in
 * requests the user's info; onStringResponse parses it, caches it in the application, redraws the
 * header through upDataUI and posts a GeTuiTouChuanEvent carrying the raw response. upDataUI reads
 * only the cached model, so setUserVisibleHint can redraw without a request. Row clicks go to
 * onViewClicked, which sends logged-out users to login. onDestroyView cancels the header image
 * load and the info request, then unbinds the views.
 */
package com.melsanex.worthtake.ui.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.event.GeTuiTouChuanEvent;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.base.MyFragment;
import com.melsanex.worthtake.ui.invitation.InvitationCodeActivity;
import com.melsanex.worthtake.ui.comment.MyCommentActivity;
import com.melsanex.worthtake.ui.personal.login.LoginActivity;
import com.melsanex.worthtake.utils.BitmapProcessingUtils;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tbl.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PersonalFragment extends MyFragment {

    @Bind(R.id.personal_top_bg_iv)
    SimpleDraweeView personalTopBgIv;
    @Bind(R.id.personal_top_head_iv)
    SimpleDraweeView personalTopHeadIv;
    @Bind(R.id.personal_myintegral_tx)
    TextView personalMyintegralTx;
    @Bind(R.id.personal_top_rl)
    RelativeLayout personalTopRl;
    @Bind(R.id.personal_top_name_tv)
    TextView personalTopNameTv;
    @Bind(R.id.personal_mycion_tx)
    TextView personalMycionTx;
    @Bind(R.id.personal_wran_iv)
    ImageView personalWranIv;
    @Bind(R.id.personal_top_level_tv)
    TextView personalTopLevelTv;
    /**
     * Last parsed info response; the copy upDataUI reads is the one stored in the application.
     */
    private PersonalInfoModel mPersonalInfoModel;
    private boolean isError = true;
    /**
     * Header size, set once in initWidget.
     */
    private LinearLayout.LayoutParams params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout attributes from XML are not
        // applied here.
        View view = inflater.inflate(R.layout.fragment_personal, null);
        // Fills the @Bind fields and click handlers; onDestroyView reverses it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Refreshes from the cached model whenever the fragment becomes visible. This can be called
     * before the fragment's views exist or after they are gone, hence the view check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getView() != null) {
                upDataUI();
            }
        }
    }

    /**
     * True shows personalWranIv, false hides it with GONE so it takes no space; the views must be
     * bound.
     */
    public void setDispaly(boolean isdisplay) {
        if (isdisplay) {
            personalWranIv.setVisibility(View.VISIBLE);
        } else {
            personalWranIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users send no request, so the header keeps what it last showed.
        if (isLogin()) {
            dohttp(false);
        }

    }

    private void dohttp(boolean b) {
        // Sends the application's headers plus its cookie; tag and id are both NET_GET_MYINFO_ID,
        // so onStringResponse can recognise the reply and onDestroyView can cancel it by tag.
        OkHttpUtils.get().url(CommonUrl.Url_Get_MyInfo)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())//设置cookie
                .tag(CommonUrl.NET_GET_MYINFO_ID).id(CommonUrl.NET_GET_MYINFO_ID).build()
                .execute(new MyStringCallback(getActivity(), "加载中...", this, false));
    }

    private void upDataUI() {
        // Does nothing while logged out or before any model is cached.
        if (isLogin() && MyApplication.getMyApplication().getmPersonalInfoModel() != null) {
            PersonalInfoModel.BodyBean.UserExtBean temp = MyApplication.getMyApplication().getmPersonalInfoModel().getBody().getUserExt();
            personalTopHeadIv.setImageURI(CommonUrl.ImageUrl + temp.getIcon());
            personalTopNameTv.setText(temp.getNick_name());
            // Integral gets a trailing space, coins a leading one, and level a "Lv " prefix; for
            // example level 3 shows "Lv 3".
            personalMyintegralTx.setText(temp.getTask_integral() + " ");
            personalMycionTx.setText(" " + temp.getGold_coin());
            personalTopLevelTv.setText("Lv " + temp.getUserLevel());
            // The background loads the same icon URL as the head image and shows it blurred with
            // radius 25.
            ImageLoader.getInstance().displayImage(CommonUrl.ImageUrl + temp.getIcon(), personalTopBgIv, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // When loading fails, a snapshot of the head view is blurred instead; the
                    // drawing cache is on only for this capture and switched off after.
                    personalTopHeadIv.setDrawingCacheEnabled(true);
                    Bitmap bitmap = personalTopHeadIv.getDrawingCache();
                    bitmap = BitmapProcessingUtils.blur(getActivity(), bitmap, 25);
                    personalTopBgIv.setImageBitmap(bitmap);
                    personalTopHeadIv.setDrawingCacheEnabled(false); // 关掉缓存
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    personalTopBgIv.setImageBitmap(BitmapProcessingUtils.blur(getActivity(), bitmap, 25));
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        // Makes the header full width and half as tall; a width of 1080 gives 1080 by 540.
        params = new LinearLayout.LayoutParams(getmWidth(), getmWidth() / 2);
        personalTopRl.setLayoutParams(params);
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        // Only the reply to the info request is handled here.
        if (id == CommonUrl.NET_GET_MYINFO_ID) {
            mPersonalInfoModel = mGson.fromJson(data, PersonalInfoModel.class);
            // Stored globally so upDataUI and MyMessageActivity read the same model.
            MyApplication.getMyApplication().setmPersonalInfoModel(mPersonalInfoModel);
            upDataUI();
            // The raw response string becomes the event payload; a live MyMessageActivity receives
            // it in onUserEvent.
            EventBus.getDefault().post(new GeTuiTouChuanEvent(data));
        }
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The header image's listener touches the views, so its load stops with them.
        ImageLoader.getInstance().cancelDisplayTask(personalTopBgIv);
        ButterKnife.unbind(this);
        // Cancels any pending info request by its tag, so no reply is handled after the views are
        // gone.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_MYINFO_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.personal_myintegral_ll, R.id.personal_mycommunity_ll, R.id.personal_mycion_ll, R.id.personal_mytask_ll, R.id.personal_mysetting_iv, R.id.personal_invitation_ll, R.id.personal_mymessage_ll, R.id.personal_mycomtent_ll, R.id.personal_mysetting_ll})
    public void onViewClicked(View view) {
        // For any bound row, a logged-out user goes to login. When logged in, each row opens its
        // screen.
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // The settings icon and settings row share one case, and the rest map one id to one
            // screen.
            switch (view.getId()) {
                case R.id.personal_mysetting_iv:
                case R.id.personal_mysetting_ll:
                    startActivity(new Intent(getActivity(), SettingActivity.class));//设置
                    break;
                case R.id.personal_mycion_ll:
                    startActivity(new Intent(getActivity(), MyCionActivity.class));//我的金币
                    break;
                case R.id.personal_myintegral_ll:
                    startActivity(new Intent(getActivity(), MyCreditsActivity.class));//我的积分
                    break;
                case R.id.personal_mycommunity_ll:
                    startActivity(new Intent(getActivity(), MyCommunityActivity.class));//我的评论
                    break;
                case R.id.personal_invitation_ll:
                    startActivity(new Intent(getActivity(), InvitationCodeActivity.class));//我的邀请
                    break;
                case R.id.personal_mytask_ll:
                    startActivity(new Intent(getActivity(), TaskRecoredListActivity.class));//我的任务
                    break;
                case R.id.personal_mymessage_ll:
                    startActivity(new Intent(getActivity(), MyMessageActivity.class));//我的消息
                    break;
                case R.id.personal_mycomtent_ll:
                    startActivity(new Intent(getActivity(), MyCommentActivity.class));//我的评论
                    break;
            }
        }


    }



}
