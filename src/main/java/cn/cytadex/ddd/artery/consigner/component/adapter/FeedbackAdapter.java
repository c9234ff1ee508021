/*
 * Binds user feedback rows with their creation time and content. When an item has replies, they
 * are shown in a nested list inside the row through a new FeedbackReplyAdapter, and the nested
 * list is hidden when there are none.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.NestedListView;
import cn.cytadex.ddd.artery.consigner.model.net.common.Feedback;
import cn.cytadex.ddd.artery.consigner.model.net.common.FeedbackReply;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.util.ArrayList;

public class FeedbackAdapter extends BasicAdapter<Feedback> {
    /**
     * Holds only the reply adapter created by the most recent bind; each bind with replies
     * replaces it.
     */
    private FeedbackReplyAdapter mAdapter;

    public FeedbackAdapter(Context context, ArrayList<Feedback> list) {
        super(context, list);
    }

    public FeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feedback;
    }

    @Override
    public void getItemView(int position, View convertView) {
        final Feedback feedback = getItem(position);

        TextView tv_create_time = ViewHolder.get(convertView, R.id.tv_create_time);
        TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
        NestedListView nlv_feedback = ViewHolder.get(convertView, R.id.nlv_feedback);

        final String createTime = CalendarUtil.formatTime(feedback.getCreateTime());
        final String content = feedback.getContent();

        tv_create_time.setText(createTime);
        tv_content.setText(content);

        ArrayList<FeedbackReply> list = feedback.getReplyList();

        // A null or empty reply list hides the nested list. For example, a feedback with two
        // replies shows the list with both of them.
        if (!EmptyUtils.isEmpty(list)) {
            nlv_feedback.setVisibility(View.VISIBLE);
            // A new reply adapter is built on every bind, so a recycled row always shows the
            // current item's replies.
            mAdapter = new FeedbackReplyAdapter(mContext, list);
            nlv_feedback.setAdapter(mAdapter);
        } else {
            nlv_feedback.setVisibility(View.GONE);
        }
    }
}
