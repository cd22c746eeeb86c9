/*
 * Starts the package's launcher activity from the launch intent the package manager reports, then
 * draws its whole window into a PNG file. The activity is created through Robolectric's full
 * setup, so it has been laid out before its decor view is drawn. The file goes to a relative path,
 * so it lands under the working directory, and the target folder must already exist there.
 */
package media.tool.faceprojector.developer.AppContent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: launches the launcher activity as the device's home screen would,
 * and writes a picture of its screen to target/launcher.png. Not a test (surefire skips the name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager gives back the launcher entry from the manifest, so whichever
        // activity is declared as the launcher is the one that starts.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName returns Class<?>, so the cast to an Activity class is unchecked; a
        // non-activity name would only fail later, inside buildActivity.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();

        View decor = activity.getWindow().getDecorView();
        // The decor view covers the whole window, so the picture includes any bars the window
        // draws as well as the activity's content.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // For PNG the quality argument has no effect, because the format is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getName() + "; its screen is in target/launcher.png");
    }
}
