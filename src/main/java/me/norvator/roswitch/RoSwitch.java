/*
 * Draws a pill-shaped two-colour switch with a round knob and lets the user flip it by tapping or
 * dragging. onMeasure stores width, height and the radius `radios`, which onDraw, the touch code
 * and the animations all read. Every draw paints the shapes from the knob offset `left`.
 * onTouchEvent tells a tap from a drag with the system touch slop, moves the knob through
 * toggleMove while dragging, and on release calls toggleOn or toggleOff. Those methods slide
 * `left` with a CountDownTimer and notify the listener once, while setToggle and setToggleState
 * jump straight to an end.
 */
package me.norvator.roswitch;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class RoSwitch extends View {

    private static final String TAG = RoSwitch.class.getSimpleName();

    /**
     * pLeft paints the "on" colour and pRight the "off" colour; each drawing pass sets the style
     * and anti-aliasing again.
     */
    Paint pBg = new Paint();
    Paint pLeft = new Paint();
    Paint pRight = new Paint();
    Paint pSlide = new Paint();

    // 宽度及高度
    int width = 0;
    int height = 0;
    /**
     * Half the height, used as the knob radius and as the corner radius of each rounded rectangle;
     * integer division drops the half, so a height of 61 gives 30.
     */
    float radios = 0;

    // 滑动按钮左边距
    float left = 0;

    // 标记开关
    boolean isToggle;
    /**
     * Makes the next onDraw recompute `left` from isToggle, because setToggle may run before
     * measurement while width is still 0.
     */
    boolean isSetToggle;

    // 状态改变监听
    private OnToggleChangeListener mOnToggleChangeListener;
    /**
     * Set after the listener fires in an animation, so that the first of onTick or onFinish to
     * reach the end notifies and the other does not.
     */
    boolean isToggleListen;

    // 点击及拖动状态
    private static final int TOUCH_MODE_IDLE = 0;
    private static final int TOUCH_MODE_DOWN = 1;
    private static final int TOUCH_MODE_DRAGGING = 2;
    private int mTouchMode;
    /**
     * X position at ACTION_DOWN; drag offsets and the rule for whether a press grabbed the knob
     * are both measured from it.
     */
    float mDownPoint;
    private float mTouchX;
    private float mTouchY;
    private int mTouchSlop;

    public RoSwitch(Context context) {
        this(context, null);
    }

    public RoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        pBg.setColor(Color.WHITE);

        Resources res = this.getResources();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();

        // Each of the three colours falls back to a default when the layout does not set it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.roswitch);
        int offColor = ta.getColor(R.styleable.roswitch_roswitchOffColor, res.getColor(R.color.gray_light));
        int onColor = ta.getColor(R.styleable.roswitch_roswitchOnColor, res.getColor(R.color.red));
        int slideColor = ta.getColor(R.styleable.roswitch_roswitchSlideColor, Color.WHITE);

        pLeft.setColor(onColor);
        pRight.setColor(offColor);
        pSlide.setColor(slideColor);

        ta.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        Resources r = Resources.getSystem();

        // Without an exact size the view asks for 54dp by 30dp, ignoring any AT_MOST limit; at a
        // density of 2 that is 108 by 60 pixels.
        if (specWidthMode == MeasureSpec.UNSPECIFIED || specWidthMode == MeasureSpec.AT_MOST) {
            specWidthSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, r.getDisplayMetrics());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidthSize, MeasureSpec.EXACTLY);
        }

        if (specHeightMode == MeasureSpec.UNSPECIFIED || specHeightMode == MeasureSpec.AT_MOST) {
            specHeightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, r.getDisplayMetrics());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeightSize, MeasureSpec.EXACTLY);
        }

        width = specWidthSize;
        height = specHeightSize;
        // With the 60-pixel height above, radios is 30, so the knob's largest offset is 108 - 60 =
        // 48.
        radios = specHeightSize / 2;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置开关
        if (isSetToggle) {
            // Places the knob at the end that matches isToggle, using the size measured by now.
            if (isToggle) {
                left = width - 2 * radios;
            } else {
                left = 0;
            }
            isSetToggle = false;
        }

        drawBg(canvas);
        drawLeft(canvas);
        drawRight(canvas);
        drawCicle(canvas);
    }

    public boolean getToggle() {
        return isToggle;
    }

    public void drawBg(Canvas canvas) {

        // 绘制背景
        pBg.setStyle(Paint.Style.FILL);
        pBg.setAntiAlias(true);

        RectF oval = new RectF(0, 0, width, height);
        canvas.drawRoundRect(oval, radios, radios, pBg);
    }

    public void drawLeft(Canvas canvas) {

        pLeft.setStyle(Paint.Style.FILL);
        pLeft.setAntiAlias(true);

        // The "on" area reaches the knob's right edge, so it fills everything left of the knob.
        RectF oval = new RectF(0, 0, left + radios * 2, height);
        canvas.drawRoundRect(oval, radios, radios, pLeft);
    }

    public void drawRight(Canvas canvas) {
        pRight.setStyle(Paint.Style.FILL);
        pRight.setAntiAlias(true);

        // Painted after the "on" area, the "off" area covers it from the knob's left edge on, and
        // the knob drawn last hides the overlap.
        RectF oval = new RectF(left, 0, width, height);
        canvas.drawRoundRect(oval, radios, radios, pRight);
    }

    public void drawCicle(Canvas canvas) {
        pSlide.setStyle(Paint.Style.FILL);
        pSlide.setAntiAlias(true);

        canvas.drawCircle(radios + left, radios, radios, pSlide);
    }

    /**
     * While on, the knob starts at its largest offset and moves back by the leftward travel; while
     * off, it moves by the rightward travel. Example: width 108, radios 30, on, down at 90, now at
     * 70 gives 48 - 20 = 28, and the result is then clamped to 0..48.
     */
    public void toggleMove(MotionEvent event) {
        float x = event.getX();

        if (isToggle) {
            left = width - radios * 2 - (mDownPoint - x);
        } else {
            left = x - mDownPoint;
        }

        if (left < 0) {
            left = 0;
        } else if (left > (width - 2 * radios)) {
            left = width - 2 * radios;
        }

        postInvalidate();
    }

    /**
     * Does nothing while any animation runs, since isToggleing is shared with toggleOff.
     */
    public void toggleOn() {
        if (!isToggleing) {
            isToggleing = true;
            isToggleListen = false;

            CountDownTimer countDownTimer = new CountDownTimer(200, 10) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Each 10 ms tick adds width/20 plus 20 pixels; for width 108 that is 25, so
                    // from 0 the knob passes 48 on the second tick and is clamped.
                    left += width / 20 + 20;

                    if (left > (width - 2 * radios)) {
                        left = width - 2 * radios;
                        isToggle = true;
                        isToggleing = false;

                        if (!isToggleListen && mOnToggleChangeListener != null) {
                            mOnToggleChangeListener.onToggle(isToggle);
                            isToggleListen = true;
                        }
                    }

                    postInvalidate();
                }

                @Override
                public void onFinish() {
                    // Completes the move if the ticks never reached the end, so the state still
                    // ends as on.
                    if (isToggleing) {
                        left = width - 2 * radios;
                        isToggle = true;
                        isToggleing = false;

                        if (!isToggleListen && mOnToggleChangeListener != null) {
                            mOnToggleChangeListener.onToggle(isToggle);
                            isToggleListen = true;
                        }
                        postInvalidate();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    public void toggleOff() {
        if (!isToggleing) {
            isToggleing = true;
            isToggleListen = false;

            CountDownTimer countDownTimer = new CountDownTimer(200, 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Uses the same step as toggleOn, in the other direction.
                    left -= width / 20 + 20;
                    if (left < 0) {
                        left = 0;
                        isToggle = false;
                        isToggleing = false;

                        if (!isToggleListen && mOnToggleChangeListener != null) {
                            mOnToggleChangeListener.onToggle(isToggle);
                            isToggleListen = true;
                        }
                    }

                    postInvalidate();
                }

                @Override
                public void onFinish() {
                    if (isToggleing) {
                        left = 0;
                        isToggle = false;
                        isToggleing = false;

                        if (!isToggleListen && mOnToggleChangeListener != null) {
                            mOnToggleChangeListener.onToggle(isToggle);
                            isToggleListen = true;
                        }
                        postInvalidate();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * True from the start of an animation until the knob reaches an end.
     */
    private boolean isToggleing = false;

    /**
     * Moves the knob at once and always notifies the listener, even if the state does not change.
     */
    public void setToggle(boolean isOn) {

        isSetToggle = true;

        if (isOn) {
            left = width - radios * 2;
            isToggle = true;
            if (mOnToggleChangeListener != null) {
                mOnToggleChangeListener.onToggle(isToggle);
            }
        } else {
            left = 0;
            isToggle = false;
            if (mOnToggleChangeListener != null) {
                mOnToggleChangeListener.onToggle(isToggle);
            }
        }

        postInvalidate();
    }

    /**
     * 直接改变开关状态，不会触发OnToggleChangeListener事件
     */
    public void setToggleState(boolean isOn) {

        isSetToggle = true;

        if (isOn) {
            left = width - radios * 2;
            isToggle = true;
        } else {
            left = 0;
            isToggle = false;
        }

        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();

                // Recorded even when the view is disabled, but the mode then stays idle and later
                // moves are ignored.
                mDownPoint = event.getX();

                if (isEnabled()) {
                    mTouchMode = TOUCH_MODE_DOWN;
                    mTouchX = x;
                    mTouchY = y;
                }
                break;

            case MotionEvent.ACTION_MOVE:

                switch (mTouchMode) {
                    case TOUCH_MODE_IDLE:
                        break;
                    case TOUCH_MODE_DOWN:
                        x = event.getX();
                        y = event.getY();
                        if (Math.abs(x - mTouchX) > mTouchSlop || Math.abs(y - mTouchY) > mTouchSlop) {
                            mTouchMode = TOUCH_MODE_DRAGGING;
                            // Keeps a scrolling parent from taking over the gesture once it is a
                            // drag.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            mTouchX = x;
                            mTouchY = y;
                        }
                        break;
                    case TOUCH_MODE_DRAGGING:
                        // A drag moves the knob only if the press began on it: beyond width -
                        // 2*radios when on, below 2*radios when off. With width 108 and radios 30
                        // that means past 48, or under 60.
                        if (isToggle) {
                            if (mDownPoint > width - radios * 2) {
                                toggleMove(event);
                            }
                        } else {
                            if (mDownPoint < radios * 2) {
                                toggleMove(event);
                            }
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // A tap flips the switch only when the knob rests at an end; a cancel never counts
                // as a tap.
                if (mTouchMode == TOUCH_MODE_DOWN && action == MotionEvent.ACTION_UP) {
                    if (left == 0) {
                        toggleOn();
                    } else if (left == width - radios * 2) {
                        toggleOff();
                    }
                } else if (mTouchMode == TOUCH_MODE_DRAGGING) {
                    // A drag that ends at an end settles there and still notifies the listener.
                    if (left == 0) {
                        toggleOff();
                    } else if (left == width - radios * 2) {
                        toggleOn();
                    } else {
                        // Snaps by which half the knob centre lies in; left 20 and radios 30 give
                        // 50, which is not past 54, so the switch goes off.
                        if (left + radios > width / 2) {
                            toggleOn();
                        } else {
                            toggleOff();
                        }
                    }
                }
                mTouchMode = TOUCH_MODE_IDLE;
                break;

        }


        // Consumes every event, so the view keeps receiving the rest of each gesture.
        return true;
    }

    public interface OnToggleChangeListener {
        public void onToggle(boolean isOn);
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and null stops notifications.
     */
    public void setOnToggleChangeListener(OnToggleChangeListener onToggleChangeListener) {
        this.mOnToggleChangeListener = onToggleChangeListener;
    }
}
