/*
 * Adds text stickers with the editor's text button and works with them through real taps and drags
 * on their handles, then through the editor's panel buttons and seek bars. The sticker most
 * recently added or selected is held in SecondActivity.currentTextView, and addText returns it.
 * Sticker handles are found by tag, and several style controls are clicked by raw id. Timing
 * matters here: two quick taps in the same place count as a double tap, so one test sleeps to keep
 * taps apart.
 */
package media.tool.faceprojector.developer.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Text stickers: adding, editing, selecting, moving and styling them in the editor.
 */
public class TextStickerTest extends EditorTest {

    /**
     * Running the main looper after the click lets the new sticker be attached before the static
     * current sticker is read.
     */
    private TextSticker addText() {
        activity.addTextButton.performClick();
        idle();
        return SecondActivity.currentTextView;
    }

    private static StickerTextView textOf(TextSticker sticker) {
        return (StickerTextView) sticker.getMainView();
    }

    @Test
    public void textButtonAddsCentredTextUpToSevenAndDeletingFreesOne() {
        TextSticker first = addText();
        assertEquals("Double Tap to Edit", first.getText());
        // A new sticker is a 250-px box centred in the layer; a 1000-px-wide layer, for example,
        // puts its left edge at 375.
        assertEquals((activity.stickerLayer.getWidth() - 250) / 2, first.getLeft());
        assertEquals((activity.stickerLayer.getHeight() - 250) / 2, first.getTop());
        for (int i = 1; i < 7; i++) {
            addText();
        }
        assertEquals(7, activity.stickerLayer.getChildCount());
        // Seven stickers is the limit, so an eighth add only shows a toast and adds no view.
        activity.addTextButton.performClick();
        assertEquals("Please remove some text which u added to add more text", ShadowToast.getTextOfLatestToast());
        assertEquals(7, activity.stickerLayer.getChildCount());

        // The refused add hid the controls: select the top sticker, then delete it.
        View top = activity.stickerLayer.getChildAt(6);
        tap(centre(top));
        View delete = top.findViewWithTag("iv_delete");
        tap(centre(delete));
        assertEquals(6, activity.stickerLayer.getChildCount());
        // Clicking the delete control of a sticker that is already removed must not lower the
        // count a second time.
        delete.performClick(); // a removed sticker frees no second place
        assertEquals(6, ConstantValues.textStickerCount);
        addText();
        assertEquals(7, activity.stickerLayer.getChildCount());
    }

    @Test
    public void doubleTapEditsTheTextAndConfirmOrCancelCloses() {
        TextSticker sticker = addText();
        TextEditDialog dialog = activity.textEditDialog;

        doubleTap(sticker);
        assertTrue(dialog.isShowing());
        // The edit box opens empty even though the sticker shows the placeholder text.
        assertEquals("", dialog.editText.getText().toString());
        dialog.editText.setText("Hello");
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", sticker.getText());

        doubleTap(sticker);
        dialog.editText.setText("Other");
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", sticker.getText());

        doubleTap(sticker);
        // Confirming empty text restores the placeholder rather than leaving the sticker blank.
        dialog.editText.setText("");
        dialog.confirmButton.performClick();
        assertEquals("Double Tap to Edit", sticker.getText());
    }

    @Test
    public void tapSelectsDragMovesHandlesTurnResizeAndDelete() throws InterruptedException {
        TextSticker first = addText();
        TextSticker second = addText();
        // Adding a second sticker hides the first one's controls.
        assertEquals(View.INVISIBLE, first.findViewWithTag("iv_delete").getVisibility());

        drag(centre(second), 0, 150);
        assertEquals(150, second.getTranslationY(), 0.01);
        Thread.sleep(250); // so that the next tap is not a double tap
        // The point 125,40 lies inside the first sticker's 250-px box, away from the second
        // sticker, which was moved 150 px down.
        tap(at(first, 125, 40));
        assertSame(first, SecondActivity.currentTextView);
        assertEquals(View.VISIBLE, first.findViewWithTag("iv_delete").getVisibility());
        assertEquals(View.INVISIBLE, second.findViewWithTag("iv_delete").getVisibility());
        // Selecting a sticker moves it to the end of stickerViews.
        assertSame(first, activity.stickerViews.get(activity.stickerViews.size() - 1));

        drag(centre(first.findViewWithTag("iv_scale")), 30, 30);
        // The scale handle grows the box by the drag: 250 + 30 = 280, both in the layout params
        // and after layout.
        assertEquals(280, first.getLayoutParams().width);
        assertEquals(280, first.getWidth());
        float turned = first.getRotation();
        drag(centre(first.findViewWithTag("iv_rotate")), 0, 60);
        assertNotEquals(turned, first.getRotation(), 1);

        tap(centre(first.findViewWithTag("iv_delete")));
        // Deleting the first sticker leaves only the second in the layer.
        assertEquals(1, activity.stickerLayer.getChildCount());
        assertSame(second, activity.stickerLayer.getChildAt(0));
    }

    @Test
    public void selectedTextTakesColourFontShadowSizeAndFormat() {
        TextSticker sticker = addText();
        StickerTextView text = textOf(sticker);

        // Style controls are clicked by raw id; each following assert shows which property of the
        // text that click sets.
        activity.findViewById(2131362202).performClick();
        assertEquals(Color.RED, text.getCurrentTextColor());
        activity.findViewById(2131362021).performClick();
        assertSame(activity.currentTypeface, text.getTypeface());
        assertNotSame(Typeface.DEFAULT, text.getTypeface());

        activity.findViewById(2131362248).performClick();
        assertEquals(Color.parseColor("#4CAF50"), text.getShadowColor());
        SecondActivity.shadowSeek.setProgress(12);
        // The shadow radius follows the seek bar's progress, and the colour chosen before is kept.
        assertEquals(12, text.getShadowRadius(), 0);
        assertEquals(Color.parseColor("#4CAF50"), text.getShadowColor());

        SecondActivity.textSizeSeek.setProgress(0);
        // Progress 0 gives the smallest text size, 14.
        assertEquals(14, text.getTextSize(), 0);

        SecondActivity.boldFormatButton.performClick();
        assertTrue(text.getTypeface().isBold());
        // While bold is on, the shared ConstantValues.fontStyle is 1; a second click turns bold
        // off again.
        assertEquals(1, ConstantValues.fontStyle);
        SecondActivity.boldFormatButton.performClick();
        assertFalse(text.getTypeface().isBold());
        SecondActivity.underlineButton.performClick();
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        SecondActivity.leftAlignButton.performClick();
        // The relative mask keeps START and END apart from plain LEFT and RIGHT; centre is checked
        // with the absolute mask because CENTER_HORIZONTAL has no relative bit.
        assertEquals(Gravity.START, text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        SecondActivity.rightAlignButton.performClick();
        assertEquals(Gravity.END, text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        SecondActivity.centerAlignButton.performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void textSizeFitsTheBoxSoALargerStickerShowsLargerText() {
        TextSticker sticker = addText();
        SecondActivity.textSizeSeek.setProgress(50);
        float fitted = textOf(sticker).getTextSize();
        // At progress 50 the text is fitted to the 250-px box, which keeps it under 64.
        assertTrue(fitted < 64);
        drag(centre(sticker.findViewWithTag("iv_scale")), 60, 60);
        // Growing the box by 60 px with the scale handle leaves room for larger fitted text.
        assertTrue(textOf(sticker).getTextSize() > fitted);
    }

    private void doubleTap(TextSticker sticker) {
        // Two taps at the same point with no pause between them count as a double tap, unlike the
        // taps that are kept apart by the sleep above.
        float[] point = at(sticker, 125, 60);
        tap(point);
        tap(point);
    }
}
