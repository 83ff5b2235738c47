/*
 * Runs phone-number registration in two requests. A tap on the code text asks the server for a
 * verification code, and a tap on the submit button posts the hashed password, the verification
 * code and the invitation code. Both taps first pass through checkInput, which shows a toast and
 * blocks the request at the first bad field. Replies return to onStringResponse and failures to
 * onError, matched by request id, and these handlers share the countdown timeCount and the failure
 * counter numCode with the click handler. A successful registration returns RESULT_OK with the
 * phone number and password hash, then closes the screen.
 */
package com.melsanex.worthtake.ui.personal.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.personal.DisclaimerActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthtake.utils.PhoneInformationUtil;
import com.melsanex.worthwatch.baselibs.net.BaseErrorTwoModel;
import com.melsanex.worthwatch.baselibs.net.BaseNormalModel;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.MD5Util;
import com.melsanex.worthwatch.baselibs.utils.StringUtils;
import com.melsanex.worthwatch.baselibs.utils.TimeCount;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends MyActivity {

    // UI references.
    @Bind(R.id.register_username_et)
    MyCleanEditText registerUsernameEt;
    @Bind(R.id.register_password_et)
    MyCleanEditText registerPasswordEt;
    @Bind(R.id.register_code_et)
    MyCleanEditText registerCodeEt;
    @Bind(R.id.register_code_time_tv)
    TextView registerCodeTimeTv;
    @Bind(R.id.register_bt)
    Button registerBt;
    @Bind(R.id.register_agreement_tv)
    TextView registerAgreementTv;
    @Bind(R.id.register_inCode_et)
    MyCleanEditText registerInCodeEt;

    /**
     * Refilled from the four fields on every tap, the agreement tap included, so checkInput and
     * the request bodies see the text as it was at that tap.
     */
    private String mUserName, mPassWord, mCode,inCode;
    private TimeCount timeCount;
    /**
     * Counts failed registration requests since the last code request: onError raises it, a code
     * request resets it to 0, and checkInput refuses to submit once it reaches 3.
     */
    private int numCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableLoginCheck();
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Built once the views are bound, with the code text view, 60 * 1000 and 1000. It is
        // started only after a code is sent, and cancelled on a failed code request, on the third
        // failed registration and in onDestroy.
        timeCount = new TimeCount(registerCodeTimeTv, 60 * 1000, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setBarTitleTx("注册");
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        // Every reply is first read as BaseNormalModel. A result of "1" counts as success for
        // either request; anything else is read again as BaseErrorTwoModel and its body message is
        // shown.
        BaseNormalModel base = mGson.fromJson(data, BaseNormalModel.class);
        if (base.getResult().equals("1")) {
            if (id == CommonUrl.NET_REGISTER_ID) {
                showToast("注册成功！");
                // The result intent carries the phone number under name and the MD5Util hash of
                // the password under password.
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
                mIntent.putExtra("name", mUserName);
                mIntent.putExtra("password", MD5Util.getMD5(mPassWord));
                finish();
            } else if (id == CommonUrl.NET_GET_CODE_ID) {
                showToast("验证码发送成功，请注意查收！");
                timeCount.start();
            }
        } else {
            BaseErrorTwoModel errorTwoModel = mGson.fromJson(data, BaseErrorTwoModel.class);
            showToast(errorTwoModel.getBody().getMessage());
        }
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // A failed code request stops the countdown and gives the text back its first label,
        // tappable and enabled, so the user can ask again at once.
        if (id == CommonUrl.NET_GET_CODE_ID){
            timeCount.cancel();
            registerCodeTimeTv.setText("获取验证码");
            registerCodeTimeTv.setClickable(true);
            registerCodeTimeTv.setEnabled(true);
        }else if (id == CommonUrl.NET_REGISTER_ID){
            // The third failure in a row counts 3 and asks for a new code.
            if (++numCode>=3){
                // For example, failures one and two leave the countdown running. The third cancels
                // it and relabels the text, and checkInput then blocks submit until a new code
                // request resets numCode.
                timeCount.cancel();
                registerCodeTimeTv.setText("重新获取验证码");
                registerCodeTimeTv.setClickable(true);
                registerCodeTimeTv.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both request tags are cancelled along with the timer, so neither a pending reply nor a
        // tick keeps acting on this screen after it is gone.
        timeCount.cancel();
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_REGISTER_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_CODE_ID);
    }

    @OnClick({R.id.register_code_time_tv, R.id.register_bt, R.id.register_agreement_tv})
    public void onClick(View view) {
        mUserName = registerUsernameEt.getText().toString().trim();
        mPassWord = registerPasswordEt.getText().toString().trim();
        inCode = registerInCodeEt.getText().toString().trim();
        mCode = registerCodeEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.register_code_time_tv:
                // checkInput returns false when the input passes, and with 1 it checks only the
                // phone number. The URL is Url_GetCode followed by the phone number and "/1", and
                // the body is an empty JSON object.
                if (!checkInput(1)) {
                    // The reset happens when the request is sent, before any reply, so a fresh
                    // code gets three more submit attempts.
                    numCode = 0;
                    OkHttpUtils
                            .postString()
                            .url(CommonUrl.Url_GetCode + mUserName + "/1")
                            .content("{}")
                            .tag(CommonUrl.NET_GET_CODE_ID)
                            .mediaType(CommonUrl.JSON)
                            .id(CommonUrl.NET_GET_CODE_ID)
                            .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                            .build()
                            .execute(new MyStringCallback(mContext, "请求中...", this, true));
                }
                break;
            case R.id.register_bt:
                if (!checkInput(2)) {
                    // The phone number is sent as both mobile and name. The password is hashed
                    // before sending, while the verification and invitation codes go as typed.
                    Map<String, Object> p = new HashMap<>();
                    p.put("mobile", mUserName);
                    p.put("password", MD5Util.getMD5(mPassWord));
                    p.put("user_token", PhoneInformationUtil.getUUID());
                    p.put("valid_code", mCode);
                    p.put("name", mUserName);
                    p.put("inCode", inCode);
                    OkHttpUtils
                            .postString()
                            .url(CommonUrl.Url_Register)
                            .tag(CommonUrl.NET_REGISTER_ID)
                            .content(mGson.toJson(p))
                            .mediaType(CommonUrl.JSON)
                            .id(CommonUrl.NET_REGISTER_ID)
                            .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                            .build()
                            .execute(new MyStringCallback(mContext, "注册中...", this, true));
                }
                break;
            case R.id.register_agreement_tv:
                startActivity(DisclaimerActivity.buildIntent(mContext, 1));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the input is rejected, after the toast for the first failing check, and
     * false when it passes, so callers negate it. Branch order fixes which message wins: empty
     * phone, bad phone format, then for num 2 only: empty password, password under six characters,
     * empty invitation code, empty verification code, code length other than six, and three failed
     * submits. A valid phone with password "abc" returns false for num 1 but true for num 2, with
     * the short-password toast.
     */
    private boolean checkInput(int num) {
        boolean result = true;
        if (mUserName.isEmpty()) {
            showToast("请输入手机号");
        } else if (!StringUtils.isPhone(mUserName)) {
            showToast("请输入正确的手机号");
        } else if (num == 1) {//1 点击获取验证码
            result = false;
        } else if (mPassWord.isEmpty()) {
            showToast("请输入登录密码");
        } else if (mPassWord.length() < 6) {
            showToast("密码长度为 6-16位");
        } else if (inCode.isEmpty()) {
            showToast("请输入邀请码");
        }else if (mCode.isEmpty()) {
            showToast("请输入验证码");
        } else if (mCode.length() != 6) {
            showToast("请输入6位数字的验证码");
        } else if (numCode >= 3) {
            showToast("验证码输入错误3次，请重新获取验证码", 1);
        } else {
            result = false;
        }
        return result;
    }
}
