/*
 * Opens each panel of the editor from its button and checks what it shows and what it changes in
 * the images. Each toggle button is clicked twice so the test can check that the panel opens and
 * then closes. Pixels are checked by drawing views into bitmaps with the static helpers at the
 * end, which PickCropSaveTest also uses. The text tool test relies on parallel arrays, where index
 * i pairs a button with its panel, label and highlight colour.
 */
package media.tool.faceprojector.developer.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/**
 * The editor's panels, from its bottom bar and text tool bar.
 */
public class PanelsTest extends EditorTest {

    @Test
    public void framesStripLoadsEachLayoutWithThePicture() {
        // The first click shows the frames strip; the click at the end of the test must hide it
        // again.
        activity.toggleButton.performClick();
        assertEquals(View.VISIBLE, activity.backgroundScroll.getVisibility());
        ViewGroup buttons = (ViewGroup) activity.backgroundScroll.getChildAt(0);
        assertEquals(26, buttons.getChildCount());
        Set<Integer> frameColors = new HashSet<>();
        for (int i = 0; i < 26; i++) {
            // The view shown before each click is kept so the test can prove that a new layout
            // replaced it.
            View shown = activity.canvasLayout.getChildAt(0);
            View button = buttons.getChildAt(i);
            button.performClick();
            idle();
            View frame = activity.canvasLayout.getChildAt(0);
            assertNotSame(shown, frame);
            // Each new frame layout must reuse the same bitmaps held by AppApplication rather than
            // fresh copies.
            assertSame(AppApplication.resultBitmap, bitmapOf(activity.topImageView));
            assertSame(AppApplication.sourceBitmap, bitmapOf(activity.bottomImageView));
            // The frame draws both images inside its border, which has the colour its button shows.
            Bitmap drawnFrame = drawn(frame);
            for (ImageView image : new ImageView[] {activity.topImageView, activity.bottomImageView}) {
                // The image's centre in frame coordinates is the container's offset plus the
                // image's offset plus half its size; the frame must show the picture's colour
                // there.
                assertEquals("button " + i, PICTURE_COLOR, drawnFrame.getPixel(activity.imageContainer.getLeft()
                        + image.getLeft() + image.getWidth() / 2, activity.imageContainer.getTop() + image.getTop() + image.getHeight() / 2));
            }
            // One pixel left of the image container, at the frame's vertical middle, lies the
            // frame's border.
            int border = drawnFrame.getPixel(activity.imageContainer.getLeft() - 1, frame.getHeight() / 2);
            assertEquals("button " + i, middlePixel(drawn(button)), border);
            frameColors.add(border);
        }
        // 26 distinct border colours mean no two buttons load the same layout.
        assertEquals(26, frameColors.size());
        activity.toggleButton.performClick();
        assertEquals(View.INVISIBLE, activity.backgroundScroll.getVisibility());
    }

    @Test
    public void saturationBarGreysKeepsAndDoublesBothImages() {
        activity.colorPanelButton.performClick();
        assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
        // The label takes a highlight colour while its panel is open and turns back to white once
        // it closes.
        assertEquals(color(2131099694), activity.colorPanelLabel.getCurrentTextColor());

        // At progress 0 the colour must be fully grey, so red, green and blue are equal.
        activity.saturationSeek.setProgress(0);
        for (ImageView image : new ImageView[] {activity.topImageView, activity.bottomImageView}) {
            int pixel = middlePixel(bitmapOf(image));
            assertEquals(Color.red(pixel), Color.green(pixel));
            assertEquals(Color.green(pixel), Color.blue(pixel));
        }
        // Progress 50 is the neutral point, where both images show the picture's colour unchanged.
        activity.saturationSeek.setProgress(50);
        assertEquals(PICTURE_COLOR, middlePixel(bitmapOf(activity.topImageView)));
        assertEquals(PICTURE_COLOR, middlePixel(bitmapOf(activity.bottomImageView)));
        activity.saturationSeek.setProgress(100);
        int doubled = middlePixel(bitmapOf(activity.bottomImageView));
        // At full saturation the gap between red and green in the bottom image must be about 100,
        // with a tolerance of 2.
        assertEquals(100, Color.red(doubled) - Color.green(doubled), 2);

        activity.colorPanelButton.performClick();
        assertEquals(View.INVISIBLE, activity.textPanel.getVisibility());
        assertEquals(Color.WHITE, activity.colorPanelLabel.getCurrentTextColor());
    }

    @Test
    public void stickerStripShows38ThumbnailsEachTimeItOpens() {
        // Two rounds check that reopening refills the strip to 38 thumbnails; if thumbnails were
        // appended on each opening, the second round would count 76.
        for (int round = 0; round < 2; round++) {
            activity.stickerButton.performClick();
            assertEquals(View.VISIBLE, activity.stickerThumbScroll.getVisibility());
            assertSame(activity.stickerThumbLayout, activity.stickerThumbScroll.getChildAt(0));
            assertEquals(38, activity.stickerThumbLayout.getChildCount());
            activity.stickerButton.performClick();
            assertEquals(View.INVISIBLE, activity.stickerThumbScroll.getVisibility());
        }
    }

    @Test
    public void textToolsAskForTextThenEachOpensOnlyItsOwnPanel() {
        // These arrays line up by index: buttons[i] must open panels[i] and colour labels[i] with
        // highlights[i], and every other panel stays hidden.
        ImageButton[] buttons = {SecondActivity.boldButton, SecondActivity.italicButton,
                SecondActivity.shadowButton, SecondActivity.strikeButton, SecondActivity.outlineButton};
        View[] panels = {SecondActivity.textToolScroll, SecondActivity.outlineLayout,
                SecondActivity.outlineScroll, SecondActivity.shadowScroll, SecondActivity.textSizeSeek};
        TextView[] labels = {SecondActivity.boldLabel, SecondActivity.italicLabel, SecondActivity.shadowLabel,
                SecondActivity.strikeLabel, SecondActivity.outlineLabel};
        int[] highlights = {color(2131099809), color(R.color.grey_700), color(R.color.grey_700),
                color(R.color.yellow_300), color(R.color.yellow_300)};

        for (ImageButton button : buttons) {
            // The toast record is cleared before each click, so each button must raise its own
            // toast.
            ShadowToast.reset();
            button.performClick();
            assertEquals("Please add text", ShadowToast.getTextOfLatestToast());
        }
        for (View panel : panels) {
            assertEquals(View.INVISIBLE, panel.getVisibility());
        }

        // Once a text sticker exists, the tools open panels instead of raising toasts.
        activity.addTextButton.performClick();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            for (int j = 0; j < panels.length; j++) {
                assertEquals("tool " + i + ", panel " + j, i == j ? View.VISIBLE : View.INVISIBLE, panels[j].getVisibility());
            }
            assertEquals(highlights[i], labels[i].getCurrentTextColor());
        }
        // The shadow tool opens its width bar along with its colours.
        SecondActivity.strikeButton.performClick();
        assertEquals(View.VISIBLE, SecondActivity.shadowSeek.getVisibility());
    }

    @Test
    public void toolViewShowsTheOverlayAndDismissHidesIt() {
        // One raw id shows the dialog overlay and the other hides it.
        activity.findViewById(2131362126).performClick();
        assertEquals(View.VISIBLE, activity.dialogOverlay.getVisibility());
        activity.findViewById(2131362001).performClick();
        assertEquals(View.INVISIBLE, activity.dialogOverlay.getVisibility());
    }

    /**
     * Throws ClassCastException if the view's drawable is not a BitmapDrawable.
     */
    static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Bitmap drawn(View view) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int middlePixel(Bitmap bitmap) {
        // Integer halves pick the pixel; for a 101×51 bitmap that is (50, 25).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
