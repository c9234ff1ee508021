/*
 * Binds driver reviews into list rows. Each row shows the sender name, a formatted creation time,
 * the review text, and a rating bar whose value comes from ReviewUtil.getRank applied to the
 * stored rank.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.order.Review;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.review.ReviewUtil;

import java.util.ArrayList;

public class DriverReviewAdapter extends BasicAdapter<Review> {
    public DriverReviewAdapter(Context context, ArrayList<Review> list) {
        super(context, list);
    }

    public DriverReviewAdapter(Context context) {
        super(context);
    }

    @Override
    public void getItemView(int position, View convertView) {
        Review review = getItem(position);

        TextView tvName = ViewHolder.get(convertView, R.id.tv_review_user_name);
        TextView tvCreateTime = ViewHolder.get(convertView, R.id.tv_create_time);
        TextView tvContent = ViewHolder.get(convertView, R.id.tv_content);
        RatingBar rbReview = ViewHolder.get(convertView, R.id.rb_review);

        String reviewUserName = review.getSenderIdName();
        // Three spaces are appended only to a non-empty name, to separate it from what follows. A
        // null or empty name is passed through unchanged.
        if (!TextUtils.isEmpty(reviewUserName)) {
            reviewUserName += "   ";
        }
        String name = reviewUserName;
        String createTime = CalendarUtil.formatTime(review.getCreateTime());
        String content = review.getContent();

        tvName.setText(name);
        tvCreateTime.setText(createTime);
        tvContent.setText(content);
        // The rating bar takes the value converted by ReviewUtil, not the raw rank.
        rbReview.setRating(ReviewUtil.getRank(review.getRank()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_driver_review;
    }
}
