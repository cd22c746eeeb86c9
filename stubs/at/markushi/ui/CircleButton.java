package at.markushi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for the circle button library, which no registry serves: an image button that fills a
 * circle with its colour, given in the layout as android:color. The background stays free for a
 * selection highlight behind the circle.
 */
public class CircleButton extends ImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.color});
        paint.setColor(values.getColor(0, Color.BLACK));
        values.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2.0f - getPaddingLeft();
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, paint);
    }
}
