/*
 * Logs a user in by phone number and password, and also signs in right after registration. The
 * login button validates the fields and passes the MD5 of the password to toLogin. toLogin
 * remembers the phone number in preferences and posts the credentials. A successful login response
 * triggers a user-record post, stores or updates the local user row keyed by the returned user id,
 * saves that id, sets two MyApplication flags and closes the screen. A registration screen started
 * for result returns a name and password that go straight into toLogin. onResume refills the phone
 * field from the remembered number each time the screen comes back.
 */
package com.melsanex.worthtake.ui.personal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.bean.UserInfoModel;
import com.melsanex.worthtake.models.greendao.gen.UserInfoModelDao;
import com.melsanex.worthtake.models.response.LoginModel;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.MD5Util;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;
import com.melsanex.worthwatch.baselibs.utils.StringUtils;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class LoginActivity extends MyActivity {
    @Bind(R.id.login_bt)
    Button loginBt;
    @Bind(R.id.login_username_et)
    MyCleanEditText loginUsernameEt;
    @Bind(R.id.login_forgetpw_tv)
    TextView loginForgetpwTv;
    @Bind(R.id.login_password_et)
    MyCleanEditText loginPasswordEt;

    private String mUserName;
    private String mPassWord;
    /**
     * Request codes for the two screens started for result; onActivityResult acts only on
     * TO_REGISTER.
     */
    private final int TO_REGISTER = 1;
    private final int TO_FORGET_PW = 2;
    private UserInfoModelDao mUserInfoModelDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so this screen can be shown without an existing login.
        disableLoginCheck();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    /**
     * Builds the intent that opens this screen; the successIntent extra is attached only when it
     * is non-null.
     */
    public static Intent createIntent(Context context, Intent successIntent) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (successIntent != null) {
            intent.putExtra("successIntent", successIntent);
        }
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //自动填上上次登录的手机号
        mUserName = PreferenceUtil.getPreferences(mContext, "USER_NAME");
        // Runs on every resume, so text typed before leaving, for example for the reset screen, is
        // replaced by the remembered number.
        loginUsernameEt.setText(mUserName);
        MyApplication.geTuiCidUploaded = false;
    }

    @Override
    public void initIntentAndMemData() {
        super.initIntentAndMemData();
    }

    @Override
    public void initWidget(View... v) {

        super.initWidget(v);

        // Swipe-back is off and the back area is hidden, so these bar controls offer no way to
        // leave the screen.
        setSwipeBackEnable(false);
        setBarTitleTx("登录");
        setBarRightTx("注册");
        getBarBackLl().setVisibility(View.INVISIBLE);


        getBarRightRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration is started for a result so that onActivityResult can log the new
                // account in.
                startActivityForResult(new Intent(mContext, RegisterActivity.class), TO_REGISTER);
            }
        });

    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        // Only the login response is handled; the user-record response also arrives here under its
        // own id and is left to the superclass.
        if (id == CommonUrl.NET_LOGIN_ID) {
            //登录接口
            LoginModel mLoginModel = mGson.fromJson(data, LoginModel.class);

            // When the result is not "1", this method does nothing further and the screen stays
            // open.
            if (mLoginModel.getResult().equals("1")) {

                // Posts the shared MyApplication.mAddUserRecordModel with an empty message;
                // nothing here waits for its answer before continuing.
                OkHttpUtils
                        .postString()
                        .url(CommonUrl.Url_Add_UserRecord_Login)
                        .tag(CommonUrl.NET_ADD_USER_RECORD_ID)
                        .content(mGson.toJson(MyApplication.mAddUserRecordModel))
                        .mediaType(CommonUrl.JSON)
                        .id(CommonUrl.NET_ADD_USER_RECORD_ID)
                        .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                        .build()
                        .execute(new MyStringCallback(mContext, "", this, false));

                //按用户id查询，不存在则添加，存在则更新登入信息
                mUserInfoModelDao = MyApplication.getMyApplication().getmUserInfoModelDao();
                // greenDAO's unique() yields null when no row has this user id, which selects the
                // insert branch below.
                UserInfoModel userInfoModel = mUserInfoModelDao.queryBuilder().where(UserInfoModelDao.Properties.UserId.eq(mLoginModel.getBody())).build().unique();
                if (userInfoModel == null) {

                    // The password stored is whatever toLogin received: the MD5 hash on the button
                    // path, or the registration screen's value as returned.
                    UserInfoModel newUserInfoModel = new UserInfoModel(mLoginModel.getBody(), mUserName, mPassWord, mUserName, System.currentTimeMillis());
                    mUserInfoModelDao.insertOrReplace(newUserInfoModel);

                } else {
                    userInfoModel.setName(mUserName);
                    userInfoModel.setUsername(mUserName);
                    userInfoModel.setPassWord(mPassWord);
                    userInfoModel.setRequestTime(System.currentTimeMillis());
                    mUserInfoModelDao.update(userInfoModel);

                }

                //把mLoginModel.getBody()存下来
                PreferenceUtil.savePreference(mContext, "USER_ID", mLoginModel.getBody());

                // Both flags are set just before finish so that other screens can see a login has
                // happened.
                MyApplication.loginChange = true;
                MyApplication.loginChangeMyTask = true;
                finish();

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and the result of the reset screen, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_REGISTER) {
                //注册成功后自动登录
                String name = data.getStringExtra("name");
                String pw = data.getStringExtra("password");
                // The registration password is passed on unchanged here, while the button path
                // hashes the password before calling toLogin.
                toLogin(name, pw);
            }
        }
    }

    private void toLogin(String name, String pw) {


        mUserName = name;
        mPassWord = pw;

        // The number is saved before the request runs, so onResume refills it even if the login
        // then fails.
        PreferenceUtil.savePreference(mContext, "USER_NAME", mUserName);

        Map<String, Object> p = new HashMap<>();
        p.put("userName", mUserName);
        p.put("password", mPassWord);
        // Unlike the other requests, this one sets connect, read and write timeouts, all to
        // CommonUrl.timeOut.
        OkHttpUtils
                .postString()
                .url(CommonUrl.Url_Login)
                .tag(CommonUrl.NET_LOGIN_ID)
                .id(CommonUrl.NET_LOGIN_ID)
                .content(mGson.toJson(p))
                .mediaType(CommonUrl.JSON)
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .build()
                .connTimeOut(CommonUrl.timeOut)
                .readTimeOut(CommonUrl.timeOut)
                .writeTimeOut(CommonUrl.timeOut)
                .execute(new MyStringCallback(mContext, "登陆中...", this, true, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the login request is cancelled; a user-record request still in flight is not.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_LOGIN_ID);
    }

    @OnClick({R.id.login_bt, R.id.login_forgetpw_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                // The fields are read only for the login button; the forgot-password case ignores
                // them.
                mUserName = loginUsernameEt.getText().toString().trim();
                mPassWord = loginPasswordEt.getText().toString().trim();

                if (!checkInput()) {
                    // Validation sees the plain text, so the length rule applies to what was
                    // typed, not to the hash.
                    toLogin(mUserName, MD5Util.getMD5(mPassWord));
                }

                break;
            case R.id.login_forgetpw_tv:
                startActivityForResult(new Intent(mContext, ForgetPWActivity.class), TO_FORGET_PW);
                break;
        }
    }

    private boolean checkInput() {
        // hasError stays true unless every check passes; for example, the password "12345" fails
        // the six-character minimum, shows a toast and no request is sent.
        boolean hasError = true;
        if (mUserName.isEmpty()) {
            showToast("请输入手机号");
        } else if (!StringUtils.isPhone(mUserName)) {
            showToast("请输入正确的手机号");
        } else if (mPassWord.isEmpty()) {
            showToast("请输入登录密码");
        } else if (mPassWord.length() < 6) {
            showToast("密码长度为 6-16位");
        } else {
            hasError = false;
        }

        return hasError;
    }

}
