/*
 * Checks that real touch gestures move, scale and turn the top and bottom images, each on its own.
 * Every test sends gestures through the inherited helpers (at, drag, twoFingers, idle). It then
 * compares the activity's stored fields (translate, scale, rotation) with the matrix the image
 * view actually draws with, so the two must stay in step. The local pinch helper always gives one
 * 1.25× step, which makes the scale caps simple to count.
 */
package media.tool.faceprojector.developer.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.widget.ImageView;

import org.junit.Test;

/**
 * Moving, scaling and turning the two images with real touches through the window.
 */
public class ImageTouchTest extends EditorTest {

    @Test
    public void oneFingerDragMovesTheTopImageByTheDrag() {
        // The image matrix starts as identity, so after a drag of 40,30 its translation is exactly
        // the drag. The bottom image's zero translation shows that only the touched image reacts.
        drag(at(activity.topImageView, 60, 60), 40, 30);
        float[] matrix = values(activity.topImageView);
        assertEquals(40, matrix[Matrix.MTRANS_X], 0.01);
        assertEquals(30, matrix[Matrix.MTRANS_Y], 0.01);
        assertTrue(values(activity.bottomImageView)[Matrix.MTRANS_X] == 0);
    }

    @Test
    public void dragStopsAtTheImageBoundsAndTurnInEdgeSlopIsIgnored() {
        // A finger at x=200 moved left by 190 would push the stored offset from its start of half
        // the width (see the untouched-image asserts below) to below 0, so the left bound clamps
        // it to 0.
        drag(at(activity.topImageView, 200, 60), -190, 0);
        assertEquals(0, activity.topTranslateX, 0);
        // The second finger comes down within the screen's edge slop.
        float[] c = at(activity.topImageView, 100, 70);
        // The first finger stays put while the second, near the screen edge, moves 40 px up and
        // down; that would be a turn if it were not filtered out.
        twoFingers(new float[] {c[0], c[1], 5, c[1]}, new float[] {c[0], c[1] + 40, 5, c[1] - 40});
        assertEquals(0, activity.topRotation, 0);
        // Past the right bound the horizontal offset stops there and the vertical one stays.
        drag(at(activity.topImageView, 10, 60), activity.topImageWidth + 200, 0);
        // Starting from 0, a drag of topImageWidth + 200 would give topImageWidth + 200, but the
        // right bound this test expects for the top image is topImageWidth + 100.
        assertEquals(activity.topImageWidth + 100, activity.topTranslateX, 0);
        assertEquals(activity.topImageHeight / 2f, activity.topTranslateY, 0);
        // The bottom image starts at half its width, and a drag of one full width would reach 1.5
        // widths; its right bound is its own width, not width + 100 as for the top image.
        drag(at(activity.bottomImageView, 10, 60), activity.bottomImageWidth, 0);
        assertEquals(activity.bottomImageWidth, activity.bottomTranslateX, 0);
        assertEquals(activity.bottomImageHeight / 2f, activity.bottomTranslateY, 0);
    }

    @Test
    public void touchBesideTheStickersHidesTheirControlsAndStillMovesTheImage() {
        // Adding a text sticker first puts its controls on screen, so the drag below starts beside
        // a selected sticker.
        activity.addTextButton.performClick();
        idle();
        TextSticker sticker = SecondActivity.currentTextView;
        drag(at(activity.topImageView, 10, 60), 40, 30);
        assertEquals(android.view.View.INVISIBLE, sticker.findViewWithTag("iv_delete").getVisibility());
        assertEquals(40, values(activity.topImageView)[Matrix.MTRANS_X], 0.01);
    }

    @Test
    public void pinchOutEnlargesTheTopImageUpToTenTimes() {
        // One pinch spreads the fingers from 240 to 300 px, a ratio of 1.25, and the stored scale
        // and the matrix must agree on it.
        pinch(activity.topImageView);
        assertEquals(1.25, activity.topScale, 0.001);
        assertEquals(1.25, values(activity.topImageView)[Matrix.MSCALE_X], 0.001);
        // Thirteen pinches in all would give 1.25^13 ≈ 18; the cap is reached on the 11th (1.25^10
        // ≈ 9.3, 1.25^11 ≈ 11.6), so the scale stays at 10.
        for (int i = 0; i < 12; i++) {
            pinch(activity.topImageView);
        }
        assertEquals(10, activity.topScale, 0.001);
    }

    @Test
    public void twoFingerTurnRotatesTheTopImage() {
        // Both fingers stay 50 px from the centre, so their distance is 100 before and after and
        // only the angle changes, by 30°.
        float[] c = at(activity.topImageView, 150, 70);
        double a = Math.toRadians(30);
        float dx = (float) (50 * Math.cos(a));
        float dy = (float) (50 * Math.sin(a));
        twoFingers(new float[] {c[0] - 50, c[1], c[0] + 50, c[1]},
                new float[] {c[0] - dx, c[1] - dy, c[0] + dx, c[1] + dy});
        // The stored angle turns opposite to the fingers (TopRotateListener subtracts it).
        assertEquals(-30, activity.topRotation, 0.1);
        float[] matrix = values(activity.topImageView);
        // For a rotation by θ at scale s the matrix holds s·cosθ at MSCALE_X and s·sinθ at
        // MSKEW_Y, so atan2 gives back θ whatever the scale.
        assertEquals(-30, Math.toDegrees(Math.atan2(matrix[Matrix.MSKEW_Y], matrix[Matrix.MSCALE_X])), 0.1);
    }

    @Test
    public void bottomImageMovesAndScalesOnItsOwnUpToFiveTimes() {
        // The limit for the bottom image is 5: after 7 pinches it is 1.25^7 ≈ 4.77 and the 8th
        // would give ≈ 5.96, so it caps there and the last two pinches change nothing.
        drag(at(activity.bottomImageView, 60, 60), -20, 10);
        for (int i = 0; i < 10; i++) {
            pinch(activity.bottomImageView);
        }
        assertEquals(5, activity.bottomScale, 0.001);
        // Pinching at the centre leaves the offset from the drag alone: half the width minus 20.
        assertEquals(activity.bottomImageWidth / 2f - 20, activity.bottomTranslateX, 0.01);
        assertEquals(1, activity.topScale, 0);
        assertEquals(activity.topImageWidth / 2f, activity.topTranslateX, 0);
        assertTrue(activity.topImageView.getImageMatrix().isIdentity());
    }

    @Test
    public void resetBringsBothImagesBack() {
        // Both images are changed first, so the reset has something to undo on each of them.
        drag(at(activity.topImageView, 60, 60), 40, 30);
        pinch(activity.bottomImageView);
        // The first raw id is the one PanelsTest clicks to show the dialog overlay; after the
        // second click, the asserts expect both images back at their start state.
        activity.findViewById(2131362126).performClick();
        activity.findViewById(2131362215).performClick();
        assertEquals(1, activity.bottomScale, 0);
        assertEquals(activity.topImageWidth / 2f, activity.topTranslateX, 0);
        assertEquals(activity.topImageHeight / 2f, activity.topTranslateY, 0);
        assertTrue(activity.topImageView.getImageMatrix().isIdentity());
        assertTrue(activity.bottomImageView.getImageMatrix().isIdentity());
    }

    /**
     * Two fingers across the image move apart from 180 to 240 to 300 px: the detector starts at
     * 240, so one pinch scales by 1.25.
     */
    private void pinch(ImageView image) {
        // The pinch is centred on the image, so its three finger spreads (180, 240, 300 px) stay
        // symmetric about the image's middle.
        float[] c = at(image, image.getWidth() / 2f, image.getHeight() / 2f);
        twoFingers(new float[] {c[0] - 90, c[1], c[0] + 90, c[1]},
                new float[] {c[0] - 120, c[1], c[0] + 120, c[1]},
                new float[] {c[0] - 150, c[1], c[0] + 150, c[1]});
    }

    private static float[] values(ImageView image) {
        // Nine slots hold the 3×3 matrix row by row and are read with Matrix's index constants.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values;
    }
}
