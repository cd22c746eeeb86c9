/*
 * Save button handler. It shows a blocking progress dialog on ChooseOption, then posts
 * ResultLaunchRunnable to run 500 ms later on the current thread's looper.
 */
package media.tool.faceprojector.developer.AppContent;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ChooseOption activity;

    SaveClickListener(ChooseOption chooseOption) {
        this.activity = chooseOption;
    }

    @Override
    public void onClick(View view) {
        this.activity.progressDialog = ProgressDialog.show(this.activity, "Please Wait", "Image is Processing");
        try {
            // Posting instead of running inline lets onClick return first, so the dialog can be
            // drawn before the crop work holds up the same thread.
            new Handler().postDelayed(new ResultLaunchRunnable(this), 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
