package com.melsanex.worthtake.iimp;

import com.melsanex.worthtake.models.response.CommentDetailModel;

import java.util.List;

/**
 * 评论回复
 */
public interface ICommentAdapter {
    void addData(CommentDetailModel.BodyBean bean);
    void addData(List<CommentDetailModel.BodyBean.ReplyListBean> data);
    void addData(CommentDetailModel.BodyBean.ReplyListBean bean);
    /**
     * Returns the reply at a reply-list index; position 0 of the list is the comment, so callers
     * pass pos - 1.
     */
    CommentDetailModel.BodyBean.ReplyListBean getItemData(int pos);
    CommentDetailModel.BodyBean getmData();
    void clearData();
}
