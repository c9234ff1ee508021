/*
 * Binds each feedback reply to a list row, showing its formatted creation time and its reply text.
 * The layout comes from getLayoutId, and the row views are looked up by id from convertView on
 * every bind.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.common.FeedbackReply;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;

import java.util.ArrayList;

/**
 * 意见建议回复适配器
 */
public class FeedbackReplyAdapter extends BasicAdapter<FeedbackReply> {
    public FeedbackReplyAdapter(Context context, ArrayList<FeedbackReply> dataList) {
        super(context, dataList);
    }

    public FeedbackReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feedback_reply;
    }

    @Override
    public void getItemView(int position, View convertView) {
        FeedbackReply reply = getItem(position);
        TextView tvCreateTime = ViewHolder.get(convertView, R.id.tv_reply_create_time);
        TextView tvContent = ViewHolder.get(convertView, R.id.tv_reply_content);

        // The raw creation time is passed through CalendarUtil.formatTime before display, while
        // the reply content is shown as received.
        String createTime = CalendarUtil.formatTime(reply.getCreateTime());
        String content = reply.getReplyContent();

        //赋值
        tvCreateTime.setText(createTime);
        tvContent.setText(content);
    }

}
