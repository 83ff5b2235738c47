/*
 * Lets a signed-in user change their password. The submit tap validates three trimmed inputs,
 * hashes the old and new password with MD5Util.getMD5 and posts them as JSON with the stored
 * cookie, tagged and identified with NET_MODIFY_PW_ID. The callback is given this activity, so the
 * reply comes back through onStringResponse. On that id, onStringResponse clears the saved USER_ID
 * and every cached user record, then opens the screen recorded as the login origin, or
 * MainActivity when none is recorded. onDestroy cancels requests under the same tag.
 */
package com.melsanex.worthtake.ui.personal.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.ui.main.MainActivity;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.melsanex.worthwatch.baselibs.utils.MD5Util;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/***************
 * 修改密码界面
 */
public class ModifyPasswordActivity extends MyActivity {

    @Bind(R.id.modify_pw_old_et)
    MyCleanEditText modifyPwOldEt;
    @Bind(R.id.modify_pw_new_et)
    MyCleanEditText modifyPwNewEt;
    @Bind(R.id.modify_pw_new_confirm_et)
    MyCleanEditText modifyPwNewConfirmEt;
    @Bind(R.id.modify_pw_bt)
    Button modifyPwBt;

    /**
     * Hold the trimmed inputs from the latest submit tap; they are overwritten on every tap, even
     * one that then fails validation.
     */
    private String oldPW, newPW, confirmPW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because the binder looks the four views
        // up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypassword);
        ButterKnife.bind(this);
    }

    /**
     * This override and the two that follow do nothing beyond calling the base class.
     */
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
        setBarTitleTx("修改密码");
    }

    @Override
    public void doInitBaseHttp() {
        super.doInitBaseHttp();
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        // On this id the session is dropped before the user is sent back: the stored user id
        // becomes an empty string and every row in the user info table is deleted.
        if (id == CommonUrl.NET_MODIFY_PW_ID) {
            showToast("密码修改成功，请重新登录！");
            PreferenceUtil.savePreference(mContext,
                    "USER_ID", "");
            MyApplication.getMyApplication().getmUserInfoModelDao().deleteAll();
            Activity ac = MyApplication.getMyApplication().getLoginFrom();
            Intent intent;
            if (ac != null){
                intent =  new Intent(mContext, ac.getClass());
            }else {
                intent =  new Intent(mContext, MainActivity.class);
            }
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of the
            // target in the task, this screen included, and brings that instance forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag drops a change request that is still in flight when the screen is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_MODIFY_PW_ID);
    }

    @OnClick(R.id.modify_pw_bt)
    public void onClick(View view) {
        // The binder attaches this handler only to the submit button, so the default branch is not
        // reached from it.
        switch (view.getId()) {
            case R.id.modify_pw_bt:
                oldPW = modifyPwOldEt.getText().toString().trim();
                newPW = modifyPwNewEt.getText().toString().trim();
                confirmPW = modifyPwNewConfirmEt.getText().toString().trim();
                // Checks run in this order and stop at the first failure with a toast. The old,
                // new and confirmation fields must each be non-empty and at least six characters,
                // and the confirmation must equal the new password. For example, old "abc123", new
                // "abcdef" and confirm "abcdeg" pass every length check and stop at the mismatch.
                if (oldPW.isEmpty()) {
                    showToast("请输入旧密码");
                    return;
                }
                if (oldPW.length() < 6) {
                    showToast("旧密码长度为 6-16位");
                    return;
                }
                if (newPW.isEmpty()){
                    showToast("请输入就新密码");
                    return;
                }
                if (newPW.length() < 6) {
                    showToast("新密码长度为 6-16位");
                    return;
                }
                if (confirmPW.isEmpty()){
                    showToast("请重复输入新密码");
                    return;
                }
                if (confirmPW.length() < 6) {
                    showToast("重复输入的新密码长度为 6-16位");
                    return;
                }
                if (!confirmPW.equals(newPW)){
                    showToast("重复输入的新密码不一致");
                    return;
                }
                Map<String, Object> p = new HashMap<>();
                p.put("old_password", MD5Util.getMD5(oldPW));
                // confirmPW is sent as the new password; after the equality check it holds the
                // same text as newPW.
                p.put("password", MD5Util.getMD5(confirmPW));
                // The JSON body carries only the two hashes, the cookie header carries the
                // session, and the id routes the reply to onStringResponse.
                OkHttpUtils
                        .postString()
                        .url(CommonUrl.Url_Modify_PW)
                        .tag(CommonUrl.NET_MODIFY_PW_ID)
                        .content(mGson.toJson(p))
                        .mediaType(CommonUrl.JSON)
                        .id(CommonUrl.NET_MODIFY_PW_ID)
                        .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                        .build()
                        .execute(new MyStringCallback(mContext, "修改中...", this, true));
                break;
            default:
                break;
        }
    }
}
