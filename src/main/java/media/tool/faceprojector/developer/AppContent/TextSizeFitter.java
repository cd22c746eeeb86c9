/*
 * Checks one candidate size for StickerTextView's auto-sizing. It sets the view's paint to that
 * size, measures the text into view.textRect and compares that rectangle with availableRect. It
 * returns -1 when the text fits and 1 when it does not.
 */
package media.tool.faceprojector.developer.AppContent;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

class TextSizeFitter implements StickerTextView.AutoSizeCallback {
    final StickerTextView view;

    TextSizeFitter(StickerTextView stickerTextView) {
        view = stickerTextView;
    }

    // Возвращает -1, если текст с данным размером помещается в прямоугольник, иначе 1
    @Override
    @TargetApi(16)
    public int onTestSize(int size, RectF availableRect) {
        view.textPaint.setTextSize(size);
        String str = view.getText().toString();
        // For a single line, the height is the paint's font spacing and the width is the measured
        // width of the whole string.
        if (view.getMaxLines() == 1) {
            view.textRect.bottom = view.textPaint.getFontSpacing();
            view.textRect.right = view.textPaint.measureText(str);
        } else {
            // Wraps the text at widthLimit with the view's line spacing. With maxLines -1 any line
            // count is allowed; otherwise too many lines fail at once.
            StaticLayout layout = new StaticLayout(str, view.textPaint, view.widthLimit, Layout.Alignment.ALIGN_NORMAL, view.spacingMult, view.spacingAdd, true);
            if ((view.getMaxLines() != -1) && (layout.getLineCount() > view.getMaxLines()))
                return 1;
            view.textRect.bottom = layout.getHeight();
            // The width is the widest line: lines of 120, 180 and 95 give 180, truncated to an
            // int.
            int i = -1;
            for (int j = 0; j < layout.getLineCount(); j++) {
                if (i < layout.getLineWidth(j))
                    i = (int) layout.getLineWidth(j);
            }
            view.textRect.right = i;
        }
        // Only the width and height matter, measured from availableRect's origin, since textRect
        // is moved to (0, 0).
        view.textRect.offsetTo(0.0F, 0.0F);
        if (availableRect.contains(view.textRect))
            return -1;
        return 1;
    }
}
