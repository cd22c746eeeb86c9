/*
 * Base for the editor's Robolectric tests. Before each test it resets the static sticker state and
 * starts SecondActivity on a freshly written PNG. It also gives helpers that build multi-finger
 * MotionEvents and send them through the activity's window, then run the main looper. NATIVE
 * graphics mode gives real bitmap drawing, so pixel comparisons in subclasses can work.
 */
package media.tool.faceprojector.developer.AppContent;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the editor on a picture, as ChooseOption does, and touches it through the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTest {
    static final int PICTURE_COLOR = Color.rgb(150, 100, 100);
    SecondActivity activity;
    /**
     * Event time in milliseconds. It advances 20 for each event, so the events of a gesture keep
     * their order.
     */
    private long time;

    @Before
    public void openEditor() throws IOException {
        // Static state outlives an activity, as it does in the app's process.
        SecondActivity.currentTextView = null;
        // Without these resets, a sticker or count left by an earlier test would carry over into
        // the next one.
        ConstantValues.textStickerCount = 0;
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out before any touch.
        activity = Robolectric.buildActivity(SecondActivity.class, editorIntent(picture(200, 150, PICTURE_COLOR)))
                .setup().get();
    }

    static Intent editorIntent(Uri picture) {
        return new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class)
                .putExtra("image_Uri", picture.toString());
    }

    /**
     * A PNG of one colour with a red top-left corner, so that a turn shows.
     */
    static Uri picture(int width, int height, int color) throws IOException {
        // For example, picture(200, 150, c) gives a 200 by 150 bitmap in colour c with red over
        // the rectangle from (0, 0) to (50, 37.5).
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, width / 4f, height / 4f, red);
        // The file goes into the app's own files folder, so the editor can open it through a file
        // Uri.
        File file = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getFilesDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Window coordinates of a point given relative to the view's top-left corner.
     */
    static float[] at(View view, float x, float y) {
        int[] location = new int[2];
        // For a view at window position (10, 50), at(view, 5, 5) returns (15, 55).
        view.getLocationInWindow(location);
        return new float[] {location[0] + x, location[1] + y};
    }

    static float[] centre(View view) {
        return at(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * Sends a touch event through the activity's window; xy holds each finger's x and y.
     */
    void touch(int action, float... xy) {
        // Values come in x, y pairs. An odd last value is ignored.
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0, 1 and so on match the pointer indices, which the two-finger detectors
            // read with getX(0) and getX(1).
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 20;
        // The down time is always 0. The remaining arguments give no meta or button state,
        // precision 1, device 0, no edge flags and a touchscreen source.
        MotionEvent event = MotionEvent.obtain(0, time, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        // Going through the activity lets the window hit-test the point the way it does for a real
        // touch, so whatever view lies under it receives the event.
        activity.dispatchTouchEvent(event);
        event.recycle();
        // Running the looper lets posted work, such as delayed handlers, finish before the next
        // event or assertion.
        idle();
    }

    void drag(float[] from, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        // From (100, 100) with dx 20 and dy 0, the moves arrive at (110, 100) and (120, 100), then
        // the finger lifts at (120, 100).
        touch(MotionEvent.ACTION_MOVE, from[0] + dx / 2, from[1] + dy / 2);
        touch(MotionEvent.ACTION_MOVE, from[0] + dx, from[1] + dy);
        touch(MotionEvent.ACTION_UP, from[0] + dx, from[1] + dy);
    }

    void tap(float[] point) {
        touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
        touch(MotionEvent.ACTION_UP, point[0], point[1]);
    }

    /**
     * Two fingers: down at the first pair of points, then moving through the next pairs, then up.
     */
    void twoFingers(float[]... steps) {
        float[] first = steps[0];
        touch(MotionEvent.ACTION_DOWN, first[0], first[1]);
        // Each step holds four values, x and y for both fingers. The second finger arrives as
        // pointer index 1, encoded above ACTION_POINTER_INDEX_SHIFT.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), first);
        for (int i = 1; i < steps.length; i++) {
            touch(MotionEvent.ACTION_MOVE, steps[i]);
        }
        float[] last = steps[steps.length - 1];
        // The second finger lifts first, using both fingers' last positions. The final UP then
        // carries the first finger alone.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), last);
        touch(MotionEvent.ACTION_UP, last[0], last[1]);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    int color(int id) {
        return activity.getResources().getColor(id);
    }
}
