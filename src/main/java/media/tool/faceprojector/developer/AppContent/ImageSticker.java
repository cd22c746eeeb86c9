package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Sticker that shows a picture from the sticker strip. Like TextSticker, its main view is built
 * in getMainView, which StickerView's constructor calls before this class's fields are set.
 */
public class ImageSticker extends StickerView {
    private ImageView imageView;

    public ImageSticker(Context context) {
        super(context);
    }

    @Override
    protected View getMainView() {
        if (imageView == null) {
            imageView = new ImageView(getContext());
        }
        return imageView;
    }

    @Override
    public TextSticker getCurrentTextView() {
        // A picture has no text, so the edit handle leaves no text sticker current.
        return null;
    }

    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
