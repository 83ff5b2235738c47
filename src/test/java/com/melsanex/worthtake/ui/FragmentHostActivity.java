package com.melsanex.worthtake.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melsanex.worthtake.R;
import com.melsanex.worthtake.TestServer;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.ui.base.MyApplication;
import com.melsanex.worthtake.utils.CommonUrl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A plain host for a tab page (MainActivity's place), and what the tab tests share: tapping a
 * dialog's button by its text and loading the profile as the home or me tab does.
 */
public class FragmentHostActivity extends FragmentActivity {
    private static Fragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    public static FragmentHostActivity show(Fragment fragment) {
        page = fragment;
        return Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
    }

    /** Taps the button with that text on the dialog shown last. */
    public static void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestServer.click(find(dialog.getWindow().getDecorView(), text));
    }

    /** The text view under v showing that text. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The logged-in user's profile, kept as the app keeps it. */
    public static PersonalInfoModel loadProfile() throws Exception {
        MyApplication app = MyApplication.getMyApplication();
        Request request = new Request.Builder().url(CommonUrl.Url_Get_MyInfo)
                .header("cookie", app.getCookie()).build();
        PersonalInfoModel info = new Gson().fromJson(new OkHttpClient().newCall(request).execute()
                .body().string(), PersonalInfoModel.class);
        app.setmPersonalInfoModel(info);
        return info;
    }
}
