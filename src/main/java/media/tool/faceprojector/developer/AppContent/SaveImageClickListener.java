package media.tool.faceprojector.developer.AppContent;

import android.view.View;

/**
 * Save button: saves the picture and opens the share screen.
 */
class SaveImageClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SaveImageClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveImage();
    }
}
