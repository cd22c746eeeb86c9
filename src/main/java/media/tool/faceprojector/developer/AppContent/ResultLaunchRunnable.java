/*
 * Runs later in the save flow. It turns the crop view's cropped bitmap into a Uri, starts
 * SecondActivity with that Uri as a string extra, and then dismisses the progress dialog.
 */
package media.tool.faceprojector.developer.AppContent;

import android.content.Intent;
import android.net.Uri;

class ResultLaunchRunnable implements Runnable {
    final SaveClickListener owner;

    ResultLaunchRunnable(SaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Uri imageUri = this.owner.activity.getImageUri(this.owner.activity.cropImageView.getCroppedImage());
        Intent intent = new Intent(this.owner.activity, SecondActivity.class);
        intent.putExtra("image_Uri", imageUri.toString());
        this.owner.activity.startActivity(intent);
        // The dialog closes only after startActivity, so it stays up through both the crop and the
        // launch.
        this.owner.activity.progressDialog.dismiss();
    }
}
