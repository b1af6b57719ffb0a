// Stand-in for the loading-animation library's Newton's cradle view, which can't be had here: a
// row of five solid balls in the loading colour whose end balls swing once start() is called.
package com.victor.loading.newton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NewtonCradleLoading extends View {

    private static final int BALLS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator swing = ValueAnimator.ofFloat(-1f, 1f);

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        swing.setDuration(400);
        swing.setRepeatCount(ValueAnimator.INFINITE);
        swing.setRepeatMode(ValueAnimator.REVERSE);
        swing.addUpdateListener(animation -> invalidate());
    }

    public void start() {
        swing.start();
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One free slot at each end leaves room for the swing.
        float slot = getWidth() / (BALLS + 2f);
        float shift = swing.isStarted() ? (float) swing.getAnimatedValue() * slot : 0;
        for (int i = 0; i < BALLS; i++) {
            float x = (i + 1.5f) * slot;
            if (i == 0 && shift < 0 || i == BALLS - 1 && shift > 0) {
                x += shift;
            }
            canvas.drawCircle(x, getHeight() / 2f, Math.min(slot, getHeight()) * 0.45f, paint);
        }
    }
}
