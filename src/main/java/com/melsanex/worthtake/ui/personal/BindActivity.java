/*
 * Lets the user enter an invitation code and sends it to the server to bind a superior account,
 * closing the screen with RESULT_OK on success. A click on the modify button reads and trims the
 * code and rejects an empty one with a toast. Otherwise it sends a JSON POST with the session
 * cookie, tagged and numbered NET_CHANGE_UPPER_ID. Replies come back through onStringResponse and
 * onError, which act on that tag only. onDestroy cancels the tagged request.
 */
package com.melsanex.worthtake.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.Call;
import okhttp3.Response;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.tbl.okhttputils.OkHttpUtils;

import org.json.JSONObject;

//绑定上级
public class BindActivity extends MyActivity {


    @Bind(R.id.et_invitation_code)
    MyCleanEditText mEtCode;
    /**
     * Holds the trimmed code from the last click; it is rebuilt on every click.
     */
    private String mInvitationCode;

    /**
     * Builds the launch intent, with the code in the "invitationCode" extra.
     */
    public static Intent newIntent(Context context, String code) {
        Intent i = new Intent(context, BindActivity.class);
        i.putExtra("invitationCode", code);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();

    }

    @Override
    public void initWidget(View... view) {
        super.initWidget(view);
        setBarTitleTx("绑定上级");

    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();

    }

    @Override
    public void onStringResponse(String result, Response response, int tag) {
        super.onStringResponse(result, response, tag);
        // Only this request finishes the screen. RESULT_OK tells a caller started for a result
        // that the binding succeeded.
        if (tag == CommonUrl.NET_CHANGE_UPPER_ID) {
            showToast("修改成功");
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onError(Call call, Exception error, int code, int tag) {
        // For this request the loading dialog is closed and the exception's message is shown, in
        // place of the base handling. Other tags still go to the base class.
        if (tag == CommonUrl.NET_CHANGE_UPPER_ID) {
            cancelLoading();

            showToast(error.getMessage());
        } else {
            super.onError(call, error, code, tag);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the tagged request means no reply is delivered to a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_CHANGE_UPPER_ID);
    }


    @OnClick(R.id.btn_modify)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_modify:
                mInvitationCode = mEtCode.getText().toString().trim();
                if (mInvitationCode.isEmpty()) {
                    showToast("请输入邀请码");
                }else {
                    // JSONObject.quote wraps the code in quotes and escapes it, so the body stays
                    // valid JSON. For example, ab"c is sent as {"inCode":"ab\"c"}.
                    OkHttpUtils.postString().url(CommonUrl.Url_Change_Upper).tag(CommonUrl.NET_CHANGE_UPPER_ID)
                            .content("{\"inCode\":" + JSONObject.quote(mInvitationCode) + "}").mediaType(CommonUrl.JSON).id(CommonUrl.NET_CHANGE_UPPER_ID)
                            .addHeader("cookie", MyApplication.getMyApplication().getCookie()).build()
                            .execute(new MyStringCallback(mContext, "修改中...", this, true));
                }
                break;
        }
    }
}
