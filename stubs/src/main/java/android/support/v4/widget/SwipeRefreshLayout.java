/*
 * Unlike the support library's SwipeRefreshLayout, which draws a spinner that follows the pull and
 * turns while refreshing, this stub draws nothing, and mRefreshing only blocks further pulls until
 * setRefreshing(false).
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stands in for the support library's SwipeRefreshLayout (not on Maven Central): holds one child,
 * and a downward pull from the top of that child, longer than {@code 64dp}, starts a refresh and
 * calls the listener.
 */
public class SwipeRefreshLayout extends FrameLayout {

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;
    private final int mTouchSlop;
    private final float mPullDistance;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = 64 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    private boolean canPull() {
        return isEnabled() && !mRefreshing && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop && canPull();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - mDownY > mPullDistance && canPull()) {
            mRefreshing = true;
            if (mListener != null) {
                mListener.onRefresh();
            }
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
