package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the image cropper library, which no registry serves. It shows a picture, turns it
 * by whole degrees, and crops it to the largest centred window of a fixed aspect ratio (the whole
 * picture while the ratio is not fixed).
 */
public class CropImageView extends ImageView {
    private Bitmap source;
    private int degrees;
    private int ratioX = 1;
    private int ratioY = 1;
    private boolean fixedRatio;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        degrees = 0;
        super.setImageBitmap(bitmap);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedRatio = fixed;
    }

    /**
     * Sets the crop window's aspect ratio, width to height.
     */
    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    /**
     * Turns the picture clockwise by the given degrees.
     */
    public void rotateImage(int turn) {
        degrees = (degrees + turn) % 360;
        super.setImageBitmap(turned());
    }

    public Bitmap getCroppedImage() {
        Bitmap picture = turned();
        if (picture == null || !fixedRatio) {
            return picture;
        }
        int width = Math.min(picture.getWidth(), picture.getHeight() * ratioX / ratioY);
        int height = width * ratioY / ratioX;
        return Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
    }

    private Bitmap turned() {
        if (source == null || degrees == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
