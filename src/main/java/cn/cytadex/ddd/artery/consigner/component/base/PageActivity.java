/*
 * Paging state for list screens: page size kept as the string "20", a page index starting at 0,
 * and empty refresh and next-page hooks for subclasses to fill.
 */
package cn.cytadex.ddd.artery.consigner.component.base;

/**
 * 分页列表页基类
 */
public class PageActivity extends BaseActivity {
    public String mPageCount = "20";             //每页个数
    public int mPageId = 0;            //页号

    /**
     * 刷新效果
     */
    public void refreshPage(){

    }

    /**
     * 下一页效果
     */
    public void nextPage(){

    }
}
