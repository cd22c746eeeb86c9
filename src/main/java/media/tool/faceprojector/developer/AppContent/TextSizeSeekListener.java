package media.tool.faceprojector.developer.AppContent;

import android.widget.SeekBar;

/**
 * Text size bar: sets the largest text size of the current text sticker. Progress 10 is the 24
 * that AddTextClickListener gives new text along with that progress.
 */
class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SecondActivity activity;

    TextSizeSeekListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (SecondActivity.currentTextView != null) {
            SecondActivity.currentTextView.setTextSize(progress + 14);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
