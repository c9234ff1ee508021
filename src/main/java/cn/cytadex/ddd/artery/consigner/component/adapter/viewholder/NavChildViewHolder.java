/*
 * Holds the name view of a child row in the expandable navigation list and switches its look
 * between selected (black text on bg_nav_child) and unselected (white text on a transparent
 * background).
 */
package cn.cytadex.ddd.artery.consigner.component.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.lib.expandable_recycler.viewholders.ChildViewHolder;

public class NavChildViewHolder extends ChildViewHolder {
    private TextView tvName;

    public NavChildViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
    }

    /**
     * Both branches set both the color and the background, so a reused holder never keeps the
     * previous row's look.
     */
    public void setSelect(boolean isSelect) {
        if (isSelect) {
            tvName.setTextColor(tvName.getResources().getColor(R.color.black));
            tvName.setBackgroundResource(R.drawable.bg_nav_child);
        } else {
            tvName.setTextColor(tvName.getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.color.transparent);
        }
    }

    public void setText(String content) {
        this.tvName.setText(content);
    }
}
