/*
 * A StickerView whose main view is a StickerTextView, built on the first getMainView call with
 * preset text settings and reused after that. The text, colour, size, typeface and shadow methods
 * forward to that view. Most of them do nothing, or return 0, null or false, while the view does
 * not exist yet. Shadow colour and width are also kept in fields, which only setShadowColorWidth
 * writes and the getters read back.
 */
package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class TextSticker
        extends StickerView
{
    private StickerTextView textView;
    /**
     * Both stay 0 until setShadowColorWidth runs; they do not reflect the 4-pixel black shadow
     * that getMainView applies.
     */
    int shadowColor;
    int shadowWidth;

    public TextSticker(Context context)
    {
        super(context);
    }

    /**
     * Has no null check, so getMainView must already have built the view.
     */
    public void setShadowLayer(float radius, float dx, float dy, int color)
    {
        textView.setShadowLayer(radius, dx, dy, color);
    }

    /**
     * The width is used as the blur radius with no offset, so width 5 gives a 5-pixel glow centred
     * on the text. Nothing is stored while the view is missing.
     */
    public void setShadowColorWidth(int color, int width)
    {
        if (textView != null)
        {
            shadowColor = color;
            shadowWidth = width;
            textView.setShadowLayer(width, 0.0F, 0.0F, color);
        }
    }

    /**
     * Dereferences the view without a check, like setShadowLayer.
     */
    public void setTypefaceStyle(Typeface typeface, int style)
    {
        textView.setTypeface(typeface, style);
    }

    /**
     * The sticker returns itself as the current text view.
     */
    @Override
    public TextSticker getCurrentTextView()
    {
        return this;
    }

    public Typeface getFontType()
    {
        if (textView != null) {
            return textView.getTypeface();
        }
        return null;
    }

    public boolean isBold()
    {
        if (textView != null) {
            return textView.getTypeface().isBold();
        }
        return false;
    }

    @Override
    public View getMainView()
    {
        if (textView != null) {
            return textView;
        }
        // Builds the view only once; later calls return the same instance.
        textView = new StickerTextView(getContext());
        textView.setTextColor(Color.WHITE);
        // Defaults: centred, one line, and MATCH_PARENT in both directions.
        textView.setGravity(Gravity.CENTER);
        // Starts at 400 in TextView's scaled-pixel units; AddTextClickListener later sets the size
        // to 24.
        textView.setTextSize(400.0F);
        textView.setShadowLayer(4.0F, 0.0F, 0.0F, Color.BLACK);
        textView.setMaxLines(1);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Returns the cached field, not a value read from the view.
     */
    public int getShadowColor()
    {
        if (textView != null) {
            return shadowColor;
        }
        return 0;
    }

    public int getShadowWidth()
    {
        if (textView != null) {
            return shadowWidth;
        }
        return 0;
    }

    public String getText()
    {
        if (textView != null) {
            return textView.getText().toString();
        }
        return null;
    }

    public float getTextSize()
    {
        if (textView != null) {
            return textView.getTextSize();
        }
        return 0.0F;
    }

    public Paint getUnderline()
    {
        if (textView != null) {
            textView.getPaintFlags();
        }
        return null;
    }

    public void setFont(Typeface typeface)
    {
        textView.setTypeface(typeface);
    }

    /**
     * Stores the listener in the operationListener field inherited from StickerView.
     */
    @Override
    public void setOperationListener(StickerView.OperationListener listener)
    {
        operationListener = listener;
    }

    public void setText(String text)
    {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(int color)
    {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, so the value follows the user's font scale.
     */
    public void setTextSize(float size)
    {
        if (textView != null) {
            textView.setTextSize(size);
        }
    }

    public void setTextGravity(int gravity)
    {
        if (textView != null) {
            textView.setGravity(gravity);
        }
    }

    /**
     * Toggles the underline and tints the passed button with one colour resource when the
     * underline is turned on and another when it is turned off.
     */
    public void setUnderline(ImageButton button)
    {
        if (textView != null)
        {
            // Only the underline flag is toggled, so anti-aliasing and the other flags stay.
            if ((textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG)
            {
                textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                button.setColorFilter(getResources().getColor(2131099823));
                return;
            }
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            button.setColorFilter(getResources().getColor(2131099809));
            return;
        }
    }
}
