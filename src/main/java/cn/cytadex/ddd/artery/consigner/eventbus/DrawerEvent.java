/*
 * Asks for the drawer to be opened or closed with an int status code. The constructor takes any
 * int without checking it against OPEN or CLOSE.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 用于编程方式控制抽屉开关
 */

public class DrawerEvent {

    public static final int OPEN = 49;
    public static final int CLOSE = 50;

    /**
     * The CLOSE initializer never survives, because the only constructor overwrites it.
     */
    private int mCurStatus = CLOSE;

    public DrawerEvent(int mCurStatus) {
        this.mCurStatus = mCurStatus;
    }

    public int getCurStatus() {
        return mCurStatus;
    }

}
