/*
 * Application subclass whose static fields hold a source bitmap, a result bitmap and a
 * SecondActivity reference that any code in the package can reach.
 */
package media.tool.faceprojector.developer.AppContent;

import android.app.Application;
import android.graphics.Bitmap;

class AppApplication extends Application {
    static public Bitmap sourceBitmap;
    static public Bitmap resultBitmap;
    static public SecondActivity activity;
}
