/*
 * Draws a square progress ring, where a full pale circle is the track and a round-capped orange
 * arc shows progress. The arc starts at 12 o'clock and sweeps counter-clockwise. The constructor
 * sets up the paints once, onMeasure fixes the size that onDraw then uses for its geometry, and
 * setProgress stores new values and triggers a redraw.
 */
package cn.valledex.app.lawmasters2.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melmezo.core.utils.CommonUtils;

/**
 * 自定义圆形进度条
 */
public class CircleProgressBar extends View {
    /**
     * Denominator for the sweep; a value of 0 or below draws no arc.
     */
    private int mMaxProgress = 100;  //最大进度

    private int mProgress = 0;

    /**
     * Stroke width shared by both ring paints, 12dp in pixels. Half of it is inset from the edge
     * so the stroke is not clipped.
     */
    private float ringWidth;//圆的宽

    private Paint mBackgroundPaint;  //背景paint

    private Paint mProgressPaint;  //圆弧paint

    private Paint textPaint;

    private String text;

    /**
     * Side length chosen in onMeasure and reused by onDraw for the centre and radius.
     */
    private int mViewSize;  //控件的大小

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int mRingColor=Color.parseColor("#FFFFEFE2");
        int mRingProgressColor=Color.parseColor("#FFFF9A48");
        ringWidth = CommonUtils.dp2px(12.0F);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);  //是否抗锯齿
        mBackgroundPaint.setColor(mRingColor);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(ringWidth);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);  //是否抗锯齿
        mProgressPaint.setColor(mRingProgressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(ringWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);  //是否抗锯齿
    }

    /**
     * Uses the larger of the two spec sizes and ignores the spec modes, so the view is always
     * square. For example, a width of 300 and a height of 200 measure as 300x300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (specWidth > specHeight) {
            mViewSize = specWidth;
        } else {
            mViewSize = specHeight;
        }
        setMeasuredDimension(mViewSize, mViewSize);
    }

    public int getProgress() {
        return mProgress;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
      
        // The radius is half the size less half the stroke, so the stroke's outer edge touches the
        // view bounds.
        float mRadius = mViewSize / 2 - ringWidth / 2;

        float cx = mViewSize / 2;//圆心x坐标
        float cy = mViewSize / 2;//圆心y坐标
        canvas.drawCircle(cx,cy,mRadius,mBackgroundPaint);
        float mSweepAngle=0;
        if (mMaxProgress > 0) {
            // This is integer arithmetic and truncates. For example, 30 of 100 gives -10800/100 =
            // -108 degrees, and 1 of 7 gives -51. A negative sweep turns counter-clockwise.
            mSweepAngle =  mProgress * -360 / mMaxProgress;
        }

        // The oval uses the same half-stroke inset as the circle, so the arc lies exactly over the
        // track. Its start at -90 is the top.
        canvas.drawArc(new RectF(ringWidth / 2, ringWidth / 2, mViewSize - ringWidth / 2, mViewSize - ringWidth / 2), -90, mSweepAngle, false, mProgressPaint);


        //让坐标系移动到画布中心;
        canvas.translate(getWidth() / 2, getHeight() / 2);

    }

    /**
     * 设置当前进度和最大进度
     *
     * @param progress
     * @param maxProgress
     */
    public void setProgress(int progress, int maxProgress) {
        this.mProgress = progress;
        this.mMaxProgress = maxProgress;
        this.text = text;
        invalidate();
    }
}
