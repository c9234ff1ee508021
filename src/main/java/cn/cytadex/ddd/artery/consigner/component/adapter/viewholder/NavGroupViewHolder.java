/*
 * Holds the group row's title text and icon, both found once in the constructor; setName copies
 * the NavGroup's title and icon resource into them.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.lib.expandable_recycler.viewholders.GroupViewHolder;

/**
 * Group row of the navigation list: icon and title of the group.
 */
public class NavGroupViewHolder extends GroupViewHolder {
    private TextView tvName;
    private ImageView ivIcon;

    public NavGroupViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
    }

    public void setName(NavGroup group) {
        tvName.setText(group.getTitle());
        ivIcon.setImageResource(group.getIconResId());
    }
}
