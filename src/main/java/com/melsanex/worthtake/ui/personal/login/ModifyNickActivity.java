/*
 * Edits the user's nickname. buildIntent passes the current nick, initWidget puts it in the text
 * field, and the button runs modifyNick, which trims the input, rejects an empty one and posts it
 * as JSON. A reply with this request's id finishes the screen with RESULT_OK and the sent nick
 * under "newNick".
 */
package com.melsanex.worthtake.ui.personal.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.ui.base.MyActivity;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;
import com.melsanex.worthwatch.baselibs.net.MyStringCallback;
import com.tbl.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 修改昵称：改好后带 "newNick" 以 RESULT_OK 返回设置界面
 */
public class ModifyNickActivity extends MyActivity {
    private EditText modifyNickEt;
    /**
     * The trimmed nick of the last request sent; it is kept so the reply can return exactly what
     * was posted.
     */
    private String newNick;

    public static Intent buildIntent(Context context, String nick) {
        return new Intent(context, ModifyNickActivity.class).putExtra("nick", nick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        modifyNickEt = (EditText) findViewById(R.id.modify_nick_et);
        findViewById(R.id.modify_nick_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyNick();
            }
        });
    }

    @Override
    public void initWidget(View... v) {
        super.initWidget(v);
        setBarTitleTx("修改昵称");
        String nick = getIntent().getStringExtra("nick");
        // A missing "nick" extra leaves the field empty instead of passing null.
        modifyNickEt.setText(nick == null ? "" : nick);
    }

    private void modifyNick() {
        cancelIM(modifyNickEt);
        newNick = modifyNickEt.getText().toString().trim();
        // Example: "  Tom " is sent as "Tom", while input of only spaces trims to "" and nothing
        // is sent.
        if (newNick.isEmpty()) {
            showToast("请输入昵称");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Serialized by Gson to a JSON object with a single "username" field.
        params.put("username", newNick);
        OkHttpUtils.postString()
                .url(CommonUrl.Url_Modify_Nick)
                .content(mGson.toJson(params))
                .mediaType(CommonUrl.JSON)
                .headers(MyApplication.getMyApplication().getHeaderSeting())
                .addHeader("cookie", MyApplication.getMyApplication().getCookie())
                .id(CommonUrl.NET_MODIFY_NICK_ID)
                .tag(CommonUrl.NET_MODIFY_NICK_ID)
                .build()
                .execute(new MyStringCallback(mContext, "修改中...", this, true));
    }

    @Override
    public void onStringResponse(String data, Response response, int id) {
        super.onStringResponse(data, response, id);
        // The reply body is not read: reaching this method with this id is taken as success.
        if (id == CommonUrl.NET_MODIFY_NICK_ID) {
            showToast("昵称修改成功！");
            setResult(Activity.RESULT_OK, new Intent().putExtra("newNick", newNick));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the nickname request if the screen closes before it answers.
        OkHttpUtils.getInstance().cancelTag(CommonUrl.NET_MODIFY_NICK_ID);
    }
}
