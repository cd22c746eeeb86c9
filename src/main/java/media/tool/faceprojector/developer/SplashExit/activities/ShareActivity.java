/*
 * Decodes the file at SavedImage.path into the preview. It offers that same file through a share
 * chooser. If decodeFile cannot read the file, it returns null and the preview stays empty.
 */
package media.tool.faceprojector.developer.SplashExit.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import media.tool.faceprojector.developer.AppContent.R;
import saving.SavedImage;

/**
 * Shows the picture the editor saved last and offers to share it.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(BitmapFactory.decodeFile(SavedImage.path));
        // The activity is its own click listener, and only this button uses it.
        findViewById(R.id.share_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The file is sent as a file Uri in EXTRA_STREAM with a JPEG type. The chooser lets the
        // user pick the app that receives it.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SavedImage.path)));
        startActivity(Intent.createChooser(send, "Share image"));
    }
}
