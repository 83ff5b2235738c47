/*
 * Screen that shows the user's invitation code and how many codes are still unused, and shares the
 * code from a button. doInitBaseHttp sends a GET carrying the app's JSON headers and login cookie.
 * The reply comes back through onStringResponse, which fills the labels and turns the share button
 * on or off. The request id and tag use one constant, so the response handler can pick out this
 * request and onDestroy can cancel it. A click on the share text sends whatever code the label
 * currently shows.
 */
package com.melsanex.worthtake.ui.invitation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.response.GetInvitationCodeModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.ShareDialogUtil;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.tbl.okhttputils.OkHttpUtils;

import okhttp3.Response;

public class InvitationCodeActivity extends MyActivity {
    @Bind(R.id.invitation_code_tx)
    TextView invitationCodeTx;
    @Bind(R.id.invitation_code_num_tx)
    TextView invitationCodeNumTx;
    @Bind(R.id.invitation_tx)
    TextView invitationTx;
    private GetInvitationCodeModel mGetInvitationCodeModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitationcode);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget(View... params) {
        super.initWidget(params);
        //控件设置
        hideTitleBar();
    }
    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
        // The tag is used by cancelTag in onDestroy, and the id is matched in onStringResponse.
        OkHttpUtils.get().url(CommonUrl.Url_Get_InvitationCode_Url)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .tag(CommonUrl.NET_GET_INVITATION_CODE_ID)
                .id(CommonUrl.NET_GET_INVITATION_CODE_ID)
                .build()
                .execute(new MyStringCallback(mContext,"加载中...", InvitationCodeActivity.this, true));
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        if (id==CommonUrl.NET_GET_INVITATION_CODE_ID){
            mGetInvitationCodeModel=mGson.fromJson(data,GetInvitationCodeModel.class);
            // For example, a count of "3" shows the code and "您还有3个邀请码未使用" and enables sharing. A
            // null or "0" count takes the else branch.
            if (mGetInvitationCodeModel.getBody().getValidInCodeNum() != null && Integer.valueOf(mGetInvitationCodeModel.getBody().getValidInCodeNum())>0){
                invitationCodeTx.setText(mGetInvitationCodeModel.getBody().getInvitation_code());
                invitationCodeNumTx.setText("您还有"+mGetInvitationCodeModel.getBody().getValidInCodeNum()+"个邀请码未使用");
                invitationTx.setEnabled(true);
            }else {
                // A disabled view does not fire clicks, so the placeholder text set next can never
                // be shared.
                invitationTx.setEnabled(false);
                invitationCodeTx.setText("暂无邀请码");
                invitationCodeNumTx.setText("您还有0个邀请码未使用");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request that is still pending, so no reply comes back for a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_INVITATION_CODE_ID);
    }
    @OnClick({R.id.invitation_bar_back_iv, R.id.invitation_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invitation_bar_back_iv:
                InvitationCodeActivity.this.finish();
                break;
            case R.id.invitation_tx:
                String invitationCodeStr=invitationCodeTx.getText().toString();
                if (!invitationCodeStr.isEmpty()) {
                    // The link is CodeUrl followed by the code and "=code". A code of AB12 gives
                    // CodeUrl + "AB12=code".
                    ShareDialogUtil.showShareDialog(mContext, "恭喜您获赠值得拍邀请码", "与好友共体验拍照新乐趣，赢取话费等缤纷豪礼", CommonUrl.CodeUrl + invitationCodeStr + "=code", invitationCodeStr);
                }
                break;
        }
    }

}
