package media.tool.faceprojector.developer.AppContent;

import android.view.View;
import android.widget.TextView;

/**
 * A click on the font list outside the fonts clears the highlight of the font it was given.
 */
class FontPanelClickListener implements View.OnClickListener {
    final SecondActivity activity;
    final TextView fontView;

    FontPanelClickListener(SecondActivity activity, TextView fontView) {
        this.activity = activity;
        this.fontView = fontView;
    }

    @Override
    public void onClick(View view) {
        if (fontView != null) {
            fontView.setBackgroundResource(0);
        }
    }
}
