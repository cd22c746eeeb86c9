package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView of a TextSticker whose text size fits its box: setTextSize sets the largest size, and
 * the shown size is the largest one up to it whose text fits, found by a binary search that asks
 * TextSizeFitter.
 */
public class StickerTextView extends TextView {
    private static final int MIN_TEXT_SIZE = 8;

    interface AutoSizeCallback {
        /**
         * Returns -1 when the text at this pixel size fits availableRect, 1 otherwise.
         */
        int onTestSize(int size, RectF availableRect);
    }

    final TextPaint textPaint = new TextPaint();
    final RectF textRect = new RectF();
    int widthLimit;
    float spacingMult = 1.0f;
    float spacingAdd = 0.0f;
    private float maxTextSize;
    private final AutoSizeCallback sizeTester = new TextSizeFitter(this);

    public StickerTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        fitTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fitTextSize();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fitTextSize();
    }

    private void fitTextSize() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // TextView's constructor sets its text before this class's fields exist.
        if (sizeTester == null || width <= 0 || height <= 0) {
            return;
        }
        textPaint.set(getPaint());
        widthLimit = width;
        RectF available = new RectF(0, 0, width, height);
        int low = MIN_TEXT_SIZE;
        int high = (int) maxTextSize;
        int best = MIN_TEXT_SIZE;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (sizeTester.onTestSize(mid, available) < 0) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }
}
