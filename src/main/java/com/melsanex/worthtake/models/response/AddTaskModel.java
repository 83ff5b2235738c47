package com.melsanex.worthtake.models.response;

/**
 * Answer to a task photo submission; result "1" means the photo was recognised.
 */
public class AddTaskModel {
    private String result;

    public String getResult() {
        return result;
    }
}
