/*
 * Click handler that makes a view act like the back key on the ChooseOption screen by calling its
 * onBackPressed.
 */
package media.tool.faceprojector.developer.AppContent;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ChooseOption activity;

    BackClickListener(ChooseOption chooseOption) {
        this.activity = chooseOption;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
