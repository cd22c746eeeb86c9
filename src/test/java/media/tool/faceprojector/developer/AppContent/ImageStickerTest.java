/*
 * Adds stickers by clicking thumbnails in the sticker strip. Checks which sticker is selected
 * through its delete handle's visibility. Then drives the sticker's body and handles with touches
 * sent through the window.
 */
package media.tool.faceprojector.developer.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

/**
 * Image stickers from the sticker strip.
 */
public class ImageStickerTest extends EditorTest {

    private ImageSticker addSticker(int index) {
        // A new sticker is taken as the last child of the sticker layer.
        activity.stickerThumbLayout.getChildAt(index).performClick();
        idle();
        return (ImageSticker) activity.stickerLayer.getChildAt(activity.stickerLayer.getChildCount() - 1);
    }

    private static boolean controlsShown(StickerView sticker) {
        return sticker.findViewWithTag("iv_delete").getVisibility() == View.VISIBLE;
    }

    @Test
    public void thumbnailAddsItsPictureSelectedAndAnOlderOneCanBeSelectedAgain() throws InterruptedException {
        activity.stickerButton.performClick();
        ImageSticker first = addSticker(5);
        Bitmap shown = ((BitmapDrawable) ((ImageView) first.getMainView()).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.sticker5)).getBitmap()));
        // The sticker is expected to be 250 wide and centred, so a layer 1000 wide puts its left
        // edge at 375.
        assertEquals((activity.stickerLayer.getWidth() - 250) / 2, first.getLeft());
        assertTrue(controlsShown(first));

        ImageSticker second = addSticker(9);
        assertSame(second, activity.selectedSticker);
        assertTrue(controlsShown(second));
        assertFalse(controlsShown(first));

        // Moving the second sticker down 150 makes the point tapped on the first one reach the
        // first sticker.
        drag(centre(second), 0, 150);
        Thread.sleep(250);
        tap(at(first, 125, 40));
        assertSame(first, activity.selectedSticker);
        assertTrue(controlsShown(first));
        assertFalse(controlsShown(second));
        // Pressing a sticker moves it to the end of stickerViews.
        assertSame(first, activity.stickerViews.get(activity.stickerViews.size() - 1));
    }

    @Test
    public void itDragsTurnsResizesAndDeletesByItsHandles() {
        activity.stickerButton.performClick();
        ImageSticker sticker = addSticker(0);
        drag(centre(sticker), -20, 0);
        // Dragging the body 20 to the left shifts translation rather than layout position.
        assertEquals(-20, sticker.getTranslationX(), 0.01);
        drag(centre(sticker.findViewWithTag("iv_scale")), 30, 30);
        // Dragging the scale handle 30 right and 30 down widens the sticker from 250 to 280.
        assertEquals(280, sticker.getWidth());
        drag(centre(sticker.findViewWithTag("iv_rotate")), 0, 60);
        // Only a rotation of at least a degree counts as a turn.
        assertNotEquals(0, sticker.getRotation(), 1);
        tap(centre(sticker.findViewWithTag("iv_delete")));
        // The layer was empty before this sticker, so deleting it leaves no children.
        assertEquals(0, activity.stickerLayer.getChildCount());
    }
}
