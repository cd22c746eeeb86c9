/*
 * Static holder for a button, layout, label, screen size and two indexes that both start at 0.
 */
package media.tool.faceprojector.developer.AppContent;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StickerViews
{
    static ImageButton button;
    static RelativeLayout layout;
    static TextView label;
    static int screenWidth, screenHeight;
    public static int currentIndex = 0;
    public static int previousIndex = 0;
}
