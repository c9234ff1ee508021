package cn.cytadex.ddd.artery.consigner.component.widget.custom.swipitem;

/**
 * item左滑显示的菜单具体内容创建
 */
public interface SwipeMenuCreator {

    /**
     * 创建各个菜单 item.
     */
    void create(SwipeMenu menu);
}
