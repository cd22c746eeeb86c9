/*
 * Follows a photo from the system picker through the crop screen into the editor, and then from
 * save to the share sheet. pickedFrom stands in for the picker: it checks the pick request and
 * returns a picture Uri as its result. After that each test clicks the screen's buttons, lets the
 * main looper run delayed work, and checks the bitmaps, files and intents that come out. The save
 * test also waits for work done off the main looper before it reads the written file.
 */
package media.tool.faceprojector.developer.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import media.tool.faceprojector.developer.SplashExit.activities.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import saving.SavedImage;

/**
 * Picking and cropping a photo, replacing it in the editor, saving and sharing.
 */
public class PickCropSaveTest extends EditorTest {

    /**
     * Checks that the screen's next activity-for-result is an ACTION_PICK with request code 20,
     * then delivers RESULT_OK carrying the given Uri as that request's result.
     */
    private static Intent pickedFrom(ShadowActivity screen, Uri picture) {
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(20, pick.requestCode);
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        return pick.intent;
    }

    @Test
    public void launcherPicksTurnsTwiceAndOpensTheEditorWithTheCrop() throws IOException {
        ChooseOption chooser = Robolectric.buildActivity(ChooseOption.class).setup().get();
        pickedFrom(shadowOf(chooser), picture(200, 100, Color.BLUE));
        chooser.findViewById(R.id.rotate_button).performClick();
        chooser.findViewById(R.id.rotate_button).performClick();
        chooser.findViewById(R.id.done_button).performClick();
        // Crop results are handled after a delay, so the main looper is run forward 500 ms before
        // the next screen's intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent opened = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), opened.getComponent().getClassName());
        SecondActivity editor = Robolectric.buildActivity(SecondActivity.class, opened).setup().get();
        Bitmap top = editor.topBitmap;
        // Two turns leave the picture upside down: it is still 2:1, and the red corner the comment
        // below describes has moved to the opposite corner.
        assertEquals(2.0, top.getWidth() / (double) top.getHeight(), 0.02);
        // The red top-left corner is now bottom right.
        assertEquals(Color.RED, top.getPixel(top.getWidth() - 2, top.getHeight() - 2));
        assertEquals(Color.BLUE, top.getPixel(1, 1));

        chooser.findViewById(R.id.back_button).performClick();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void galleryPickAppliedBecomesTheTopImageAndCancelKeepsIt() throws IOException {
        activity.galleryButton.performClick();
        // The gallery label stays highlighted until the pick is handled, then turns back to white.
        assertEquals(color(2131099694), activity.galleryLabel.getCurrentTextColor());
        pickedFrom(shadowOf(activity), picture(100, 100, Color.GREEN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Color.WHITE, activity.galleryLabel.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.cropContainer.getVisibility());

        activity.applyButton.performClick();
        assertEquals(View.INVISIBLE, activity.cropContainer.getVisibility());
        Bitmap top = activity.topBitmap;
        // With the cropper's largest centred window, a 5:8 crop of a 100×100 picture is 62×99
        // after integer division, a ratio of about 0.626, which is within the 0.02 tolerance of
        // 0.625.
        assertEquals(5 / 8.0, top.getWidth() / (double) top.getHeight(), 0.02);
        assertEquals(Color.GREEN, PanelsTest.middlePixel(top));
        // After apply, the editor's field, the shared AppApplication bitmap and the top image view
        // all hold this same bitmap.
        assertSame(top, AppApplication.resultBitmap);
        assertSame(top, PanelsTest.bitmapOf(activity.topImageView));

        activity.galleryButton.performClick();
        pickedFrom(shadowOf(activity), picture(100, 100, Color.YELLOW));
        // Cancel hides the crop screen, and the bitmap applied earlier stays as the top image.
        activity.cancelButton.performClick();
        assertEquals(View.INVISIBLE, activity.cropContainer.getVisibility());
        assertSame(top, activity.topBitmap);
    }

    @Test
    public void unreadablePickLeavesTheScreenAndUnresolvableDocumentIsRefused() throws IOException {
        File broken = new File(activity.getFilesDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Bytes that no decoder reads as an image make the pick fail quietly: the crop screen
            // stays hidden and no toast appears.
            out.write("not a picture".getBytes());
        }
        activity.galleryButton.performClick();
        pickedFrom(shadowOf(activity), Uri.fromFile(broken));
        assertEquals(View.INVISIBLE, activity.cropContainer.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.galleryButton.performClick();
        // A document Uri that the test environment cannot resolve is refused with a toast instead.
        pickedFrom(shadowOf(activity), Uri.parse("content://com.android.providers.media.documents/document/image42"));
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.cropContainer.getVisibility());
    }

    @Test
    public void saveWritesAJpegAndTheShareScreenShowsAndSharesIt() throws Exception {
        activity.saveButton.performClick();
        // The main layout is hidden while saving runs and comes back once it ends.
        assertEquals(View.INVISIBLE, activity.mainLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The loop waits up to about 2 s (200 × 10 ms) for the save to finish, running the main
        // looper after each sleep so posted results are delivered.
        for (int i = 0; i < 200 && activity.mainLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(Color.WHITE, activity.saveLabel.getCurrentTextColor());

        File saved = new File(SavedImage.path);
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(2131755050)),
                saved.getParentFile());
        try (FileInputStream in = new FileInputStream(saved)) {
            // Every JPEG file begins with the bytes FF D8, its start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The saved picture is as wide as the canvas layout, and the share screen below shows it
        // at the canvas height.
        assertEquals(activity.canvasLayout.getWidth(), BitmapFactory.decodeFile(SavedImage.path).getWidth());

        Intent opened = shadowOf(activity).getNextStartedActivity();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, opened).setup().get();
        ImageView shown = share.findViewById(R.id.saved_image);
        assertEquals(activity.canvasLayout.getHeight(), PanelsTest.bitmapOf(shown).getHeight());
        share.findViewById(R.id.share_button).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND intent whose stream is the saved
        // file's Uri.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(saved.length() > 0);
    }
}
