/*
 * Click handler that rotates the ChooseOption crop image by the activity's stored rotation plus 90
 * degrees.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final ChooseOption activity;

    RotateClickListener(ChooseOption chooseOption) {
        this.activity = chooseOption;
    }

    @Override
    public void onClick(View view) {
        // The angle is taken before the reset below, so a stored 360 still gives 450 on this tap.
        int degrees = this.activity.rotation + 90;
        if (this.activity.rotation == 360) {
            this.activity.rotation = 0;
        }
        this.activity.cropImageView.rotateImage(degrees);
    }
}
