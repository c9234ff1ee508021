/*
 * Pairs an expandable group of UserPermission items with an icon resource and uses that icon id as
 * the group's identity.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter.viewholder;

import cn.cytadex.ddd.artery.consigner.model.UserPermission;
import cn.cytadex.lib.expandable_recycler.models.ExpandableGroup;

import java.util.List;

public class NavGroup extends ExpandableGroup<UserPermission> {
    private int iconResId;

    public NavGroup(String title, List<UserPermission> items,int iconResId) {
        super(title, items);
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Title and items are ignored, so two groups with the same icon are equal; hashCode returns
     * the same id, which keeps it consistent with this method.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof NavGroup)) {
            return false;
        }

        NavGroup other = (NavGroup) o;

        return this.getIconResId() == other.getIconResId();
    }

    @Override
    public int hashCode() {
        return this.getIconResId();
    }
}
