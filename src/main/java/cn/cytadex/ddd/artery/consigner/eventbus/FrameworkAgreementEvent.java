package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * Carries the path of a framework agreement picture that was uploaded or removed.
 */
public class FrameworkAgreementEvent extends PostEvent {

    /**
     * The path as given; the event carries no flag saying uploaded or removed.
     */
    private String urlPath;

    public FrameworkAgreementEvent(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getUrlPath() {
        return urlPath;
    }
}
