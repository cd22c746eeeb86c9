/*
 * Recolours the two images whenever the saturation bar moves. Starting or ending a drag does
 * nothing.
 */
package media.tool.faceprojector.developer.AppContent;

import android.widget.SeekBar;

/**
 * Saturation bar: each change recolours both images.
 */
class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SecondActivity activity;

    SaturationSeekListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress and fromUser are not used here, so a change made from code also triggers a
        // recolour.
        activity.applySaturation();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
