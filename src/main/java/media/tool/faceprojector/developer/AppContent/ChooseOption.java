/*
 * Opens the gallery as soon as it is created and shows the chosen picture in a CropImageView. The
 * buttons are wired to listeners in onCreate. getImageUri writes a bitmap to a cache file whose
 * Uri can be passed on to another screen.
 */
package media.tool.faceprojector.developer.AppContent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher: asks the gallery for a picture, shows it to be turned and cropped, and done opens the
 * editor with the crop.
 */
public class ChooseOption extends AppCompatActivity {
    int rotation;
    CropImageView cropImageView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_option);
        cropImageView = (CropImageView) findViewById(R.id.crop_image);
        // Each listener gets this activity so that it can reach the crop view and the helpers
        // below.
        findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.rotate_button).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.done_button).setOnClickListener(new SaveClickListener(this));

        // The same request as SecondActivity.openGallery.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        // onActivityResult accepts a result only when it carries this request code.
        startActivityForResult(intent, 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Another request, a cancelled pick or a result with no picture Uri leaves the crop view
        // as it was.
        if (requestCode != 20 || resultCode != RESULT_OK || intent == null || intent.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Both a stream that could not be opened and data that BitmapFactory cannot decode end
        // with a null bitmap, so one check covers both.
        if (bitmap == null) {
            Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
    }

    /**
     * Writes the bitmap to a PNG file in the cache folder and returns the file's Uri.
     */
    Uri getImageUri(Bitmap bitmap) {
        // The file name is fixed, so each call replaces the picture the previous call wrote.
        File file = new File(getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }
}
