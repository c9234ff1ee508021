/*
 * Carries a childCode string that is fixed at construction; it has no setter and does not extend
 * PostEvent.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

public class NavItemClickEvent {
    private String childCode;

    public NavItemClickEvent(String childCode) {
        this.childCode = childCode;
    }

    public String getChildCode() {
        return childCode;
    }
}
