/*
 * Resets a password by phone number, a new password and an SMS-style verification code. Tapping
 * the code text view checks the phone number, resets the failure counter and posts a code request.
 * Success starts a 60-second countdown on that view. The submit button checks all inputs and posts
 * the reset with the password MD5-hashed. Both requests report back through onStringResponse or
 * onError, told apart by their request id. A failed reset increments numCode, and after three
 * failures checkInput refuses to submit until a new code is requested. onDestroy stops the
 * countdown and cancels both tagged requests.
 */
package com.melsanex.worthtake.ui.personal.login;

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
import com.melsanex.worthtake.utils.CommonUrl;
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

public class ForgetPWActivity extends MyActivity {


    @Bind(R.id.forget_pw_username_et)
    MyCleanEditText forgetPwUsernameEt;
    @Bind(R.id.forget_pw_password_et)
    MyCleanEditText forgetPwPasswordEt;
    @Bind(R.id.forget_pw_code_et)
    MyCleanEditText forgetPwCodeEt;
    @Bind(R.id.forget_pw_code_time_tv)
    TextView forgetPwCodeTimeTv;
    @Bind(R.id.forget_pw_bt)
    Button forgetPwBt;
    private String mUserName;
    private String mPassWord;
    private String mCode;

    private TimeCount timeCount;
    /**
     * Failed reset attempts since the last code request; onError raises it and the code-request
     * click sets it back to 0.
     */
    private int numCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so this screen can be opened without a logged-in user.
        disableLoginCheck();
        setContentView(R.layout.activity_forget_pw);
        ButterKnife.bind(this);
        // Built after ButterKnife.bind, because it needs the bound text view; it is started only
        // after a code request succeeds.
        timeCount = new TimeCount(forgetPwCodeTimeTv,60000,1000);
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
    public void initWidget(View... v) {
        super.initWidget(v);
        setBarTitleTx("忘记密码");
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();

    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        // Every response is first read as the generic model; a result other than "1" is parsed
        // again as the error model, whose body message is shown as a toast.
        BaseNormalModel base = mGson.fromJson(data,BaseNormalModel.class);
        if(base.getResult().equals("1")){
            // The id passed to .id() when the request was built tells the two requests apart here.
            if(id == CommonUrl.NET_GET_CODE_ID){
                showToast("验证码发送成功，请注意查收！");
                timeCount.start();
            }else
            if(id == CommonUrl.NET_FORGET_PW_ID){
                showToast("密码修改成功，请重新登录！");
                // A successful reset closes this screen and returns to whichever screen started
                // it.
                finish();
            }
        }else{
            BaseErrorTwoModel errorTwoModel = mGson.fromJson(data,BaseErrorTwoModel.class);
            showToast(errorTwoModel.getBody().getMessage());
        }

    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        super.onError(call, e, code, id);
        // A failed code request stops any countdown and restores the view's text, clickability and
        // enabled state, so the user can ask again at once.
        if(id == CommonUrl.NET_GET_CODE_ID){
            timeCount.cancel();
            forgetPwCodeTimeTv.setText("获取验证码");
            forgetPwCodeTimeTv.setClickable(true);
            forgetPwCodeTimeTv.setEnabled(true);
        }else
        if(id == CommonUrl.NET_FORGET_PW_ID){
            // The third failure in a row counts 3 and asks for a new code.
            if(++numCode >= 3){
                // This also unlocks the code view during a running countdown, because checkInput
                // keeps refusing the reset while numCode is at least 3.
                timeCount.cancel();
                forgetPwCodeTimeTv.setText("重新获取验证码");
                forgetPwCodeTimeTv.setClickable(true);
                forgetPwCodeTimeTv.setEnabled(true);
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount.cancel();
        // Each request carries its own id as its tag, so these two calls cancel both request kinds
        // if they are still pending.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_GET_CODE_ID);
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_FORGET_PW_ID);
    }

    @OnClick({R.id.forget_pw_bt, R.id.forget_pw_code_time_tv})
    public void onClick(View view) {
        // All three inputs are read on either click, because checkInput reads these fields
        // whichever type it is given.
        mUserName = forgetPwUsernameEt.getText().toString().trim();
        mPassWord = forgetPwPasswordEt.getText().toString().trim();
        mCode = forgetPwCodeEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.forget_pw_bt:
                // checkInput returns true when something is wrong, so the request is sent only
                // when it returns false.
                if(!checkInput(2)){
                    Map<String, Object> p = new HashMap<>();
                    p.put("mobile", mUserName);
                    // Only the password is hashed; the phone number and the code are sent as
                    // typed.
                    p.put("password", MD5Util.getMD5(mPassWord));
                    p.put("valid_code", mCode);
                    OkHttpUtils
                            .postString()
                            .url(CommonUrl.Url_ForGet_PW)
                            .tag(CommonUrl.NET_FORGET_PW_ID)
                            .content(mGson.toJson(p))
                            .mediaType(CommonUrl.JSON)
                            .id(CommonUrl.NET_FORGET_PW_ID)
                            .addHeader("cookie",MyApplication.getMyApplication().getCookie())
                            .build()
                            .execute(new MyStringCallback(mContext, "修改中...", this,true));

                }
                break;
            case R.id.forget_pw_code_time_tv:
                if(!checkInput(1)){
                    // The counter is cleared when the code request is sent, before its result is
                    // known.
                    numCode = 0;
                    OkHttpUtils
                            .postString()
                            .url(CommonUrl.Url_GetCode+mUserName + "/2")
                            .content("{}")
                            .tag(CommonUrl.NET_GET_CODE_ID)
                            .mediaType(CommonUrl.JSON)
                            .id(CommonUrl.NET_GET_CODE_ID)
                            .addHeader("cookie",MyApplication.getMyApplication().getCookie())
                            .build()
                            .execute(new MyStringCallback(mContext, "请求中...", this,true));
                }
                break;
        }
    }

    /**
     * 1 只校验手机号（获取验证码），其他值还校验密码和验证码
     * @param type
     * @return 输入有误时返回 true
     */
    private boolean checkInput(int type) {
        // hasError starts true and only the final branches clear it; for example, type 2 with
        // password "abc12" stops at the length check, shows a toast and returns true.
        boolean hasError = true;
        if (mUserName.isEmpty()) {
            showToast("请输入手机号");
        } else if (!StringUtils.isPhone(mUserName)) {
            showToast("请输入正确的手机号");
        } else {
            if(type != 1){
                if (mPassWord.isEmpty()) {
                    showToast("请输入登录密码");
                }else if (mPassWord.length() < 6) {
                    showToast("密码长度为 6-16位");
                }else if(mCode.isEmpty()){
                    showToast("请输入验证码");
                }else if(mCode.length() != 6){
                    showToast("请输入6位数字的验证码");
                }else if(numCode >= 3){
                    showToast("验证码输入错误3次，请重新获取验证码",1);
                }else{
                    hasError = false;
                }
            }else{
                // Type 1 needs only a valid phone number, which is enough for a code request.
                hasError = false;
            }

        }
        return hasError;
    }
}
