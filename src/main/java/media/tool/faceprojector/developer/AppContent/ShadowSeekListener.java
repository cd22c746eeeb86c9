package media.tool.faceprojector.developer.AppContent;

import android.widget.SeekBar;

/**
 * Shadow bar: sets the shadow width of the current text sticker in the chosen shadow colour.
 */
class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SecondActivity activity;

    ShadowSeekListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (SecondActivity.currentTextView != null) {
            SecondActivity.shadowRadius = progress;
            SecondActivity.currentTextView.setShadowColorWidth(SecondActivity.shadowColor, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
