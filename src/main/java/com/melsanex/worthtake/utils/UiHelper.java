package com.melsanex.worthtake.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.melsanex.worthtake.models.response.MessageContentModel;
import com.melsanex.worthtake.ui.invitation.InvitationCodeActivity;
import com.melsanex.worthtake.ui.offerReward.TaskDetailActivity;
import com.melsanex.worthtake.ui.personal.MyCommunityActivity;
import com.melsanex.worthtake.ui.personal.others.OthersPersonalActivity;

import java.io.File;

/**
 * Static navigation helpers shared by several screens.
 */
public class UiHelper {

    /** The system page of this app's settings, where its permissions are switched on. */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /**
     * Starts the camera for a result, writing the picture to a new file in FileUtils.SDPATH_IMAGE,
     * and returns that file's path (path when the camera cannot be started).
     */
    public static String photo(Context context, String path, int requestCode) {
        File dir = new File(FileUtils.SDPATH_IMAGE);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        try {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            return path;
        }
        return file.getAbsolutePath();
    }

    /** Opens the page of the user with this id. */
    public static void headImgToActivity(Context context, long userId) {
        context.startActivity(OthersPersonalActivity.newIntent(context, userId));
    }

    /**
     * Opens what a push message points at: action 1 its task, 2 and 3 my community, 4 my
     * invitation code.
     */
    public static void messageToActivity(Context context, MessageContentModel message) {
        MessageContentModel.ContentBean.ActionBean action = message.getContent().getAction();
        Intent intent;
        switch (action.getType()) {
            case 1:
                intent = TaskDetailActivity.buildIntent(context, action.getContent());
                break;
            case 2:
            case 3:
                intent = new Intent(context, MyCommunityActivity.class);
                break;
            case 4:
                intent = new Intent(context, InvitationCodeActivity.class);
                break;
            default:
                return;
        }
        context.startActivity(intent);
    }
}
