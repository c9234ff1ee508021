package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * Carries the distance of a planned driving route, 0 when planning failed.
 */
public class RoutePlanEvent extends PostEvent {

    /**
     * Listeners read 0 as a failed plan rather than a distance.
     */
    private int distanceCount;

    public RoutePlanEvent(int distanceCount) {
        this.distanceCount = distanceCount;
    }

    public int getDistanceCount() {
        return distanceCount;
    }
}
