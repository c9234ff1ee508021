package com.baidu.mapapi.search.route;

/** Stands in for the Baidu map SDK (not on Maven Central): what a driving route search asks for. */
public class DrivingRoutePlanOption {

    private PlanNode mFrom;
    private PlanNode mTo;
    private DrivingPolicy mPolicy;

    public DrivingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        mPolicy = policy;
        return this;
    }

    public enum DrivingPolicy {
        ECAR_DIS_FIRST
    }
}
