/*
 * Plain holder for four paging values, all kept as unparsed strings with no range checks. It does
 * not extend Bean, so unlike the sibling models it is not Serializable. A Serializable object
 * holding it in a non-transient field would fail to serialize.
 */
package cn.cytadex.ddd.artery.consigner.model;

public class PageInfo {

    private String pageCount;   // 页面数量
    private String totlePage;   // 总页数
    private String totleCount;  // 总数量
    private String pageId;  // 页码

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getTotlePage() {
        return totlePage;
    }

    public void setTotlePage(String totlePage) {
        this.totlePage = totlePage;
    }

    public String getTotleCount() {
        return totleCount;
    }

    public void setTotleCount(String totleCount) {
        this.totleCount = totleCount;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public String toString() {
        // Prints the four values quoted, with the field names spelled as they stand.
        return "PageInfo{" +
                "pageCount='" + pageCount + '\'' +
                ", totlePage='" + totlePage + '\'' +
                ", totleCount='" + totleCount + '\'' +
                ", pageId='" + pageId + '\'' +
                '}';
    }

}
