package cn.cytadex.ddd.artery.consigner.component.widget.custom.swipitem;

/**
 * item左滑显示的菜单，由 SwipeMenuCreator 填充
 */
public class SwipeMenu {
}
