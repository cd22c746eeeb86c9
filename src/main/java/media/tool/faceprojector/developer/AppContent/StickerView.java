/*
 * Abstract movable sticker: a FrameLayout that wraps a main view supplied by the subclass in a
 * translucent border with four corner handles, and wires them to the shared touch and click
 * listeners. initViews runs from the constructor, so getMainView is called before any subclass
 * field initialisers have run. Gesture state lives in package fields that StickerTouchListener
 * reads and writes. The centre and angle fields are static, so all stickers share them. setInEdit
 * shows or hides the border and handles together.
 */
package media.tool.faceprojector.developer.AppContent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class StickerView extends FrameLayout {
    /**
     * These are static, so every sticker writes to the same centre and angle during a rotate drag.
     */
    static double centerX = 0.0d;
    static double centerY = 0.0d;
    static double rotationAngle = 0.0d;
    private BorderView borderView;
    /**
     * Pixel inset for the border rectangle. BorderView replaces the rectangle's edges right after
     * building it.
     */
    int borderInset = 70;
    private float cachedValue = -1.0f;
    private ImageView deleteIcon;
    float downX = -1.0f;
    float downY = -1.0f;
    private ImageView editIcon;
    float lastTouchX = -1.0f;
    float lastTouchY = -1.0f;
    long lastTapTime = 0;
    int mode = 0;
    /**
     * StickerTouchListener uses its own literal 200 ms for double taps and does not read this
     * field.
     */
    private final long tapInterval = 200;
    private ImageView rotateIcon;
    private ImageView scaleIcon;
    float touchX = -1.0f;
    float touchY = -1.0f;
    private float unusedOffset = -1.0f;
    boolean isRotating = false;
    public OperationListener operationListener;
    double pivotX;
    double pivotY;
    float previousRawX = -1.0f;
    float previousRawY = -1.0f;
    double startHeight = -1.0d;
    double startWidth = -1.0d;
    /**
     * Field initialisers run before the constructor body, so these listeners already exist when
     * initViews attaches them.
     */
    public View.OnTouchListener touchListener = new StickerTouchListener(this);
    float currentRawX = -1.0f;
    float currentRawY = -1.0f;
    public View.OnTouchListener noOpTouchListener = new NoOpTouchListener(this);

    protected abstract View getMainView();

    public abstract TextSticker getCurrentTextView();

    public StickerView(Context context) {
        super(context);
        System.out.println("##### Constructor of StickerView");
        initViews(context);
    }

    double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(y2 - y1, 2.0d) + Math.pow(x2 - x1, 2.0d));
    }

    private void initViews(Context context) {
        this.borderView = new BorderView(context);
        this.scaleIcon = new ImageView(context);
        this.deleteIcon = new ImageView(context);
        this.editIcon = new ImageView(context);
        this.rotateIcon = new ImageView(context);
        this.scaleIcon.setImageResource(R.drawable.transparent_icon);
        this.deleteIcon.setImageResource(R.drawable.delete_icon);
        this.editIcon.setImageResource(R.drawable.edit_icon);
        this.rotateIcon.setImageResource(R.drawable.rotate_icon);
        // These tags drive StickerTouchListener's dispatch. Changing a string here silently
        // disables the matching branch there.
        setTag("DraggableViewGroup");
        this.borderView.setTag("iv_border");
        this.scaleIcon.setTag("iv_scale");
        this.deleteIcon.setTag("iv_delete");
        this.editIcon.setTag("iv_edit");
        this.rotateIcon.setTag("iv_rotate");
        this.borderView.setBackgroundDrawable(getResources().getDrawable(R.drawable.reshape));
        this.borderView.setAlpha(0.3f);
        // This is half of the 26 dp handle size. Insetting the main view and border by it makes
        // each corner handle straddle a corner of the border.
        int iconMargin = dpToPx(26.0f, getContext()) / 2;
        int stickerSize = dpToPx(150.0f, getContext());
        LayoutParams stickerParams = new LayoutParams(stickerSize, stickerSize);
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        borderParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
        LayoutParams scaleParams = new LayoutParams(dpToPx(26.0f, getContext()), dpToPx(26.0f, getContext()));
        scaleParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        LayoutParams deleteParams = new LayoutParams(dpToPx(26.0f, getContext()), dpToPx(26.0f, getContext()));
        deleteParams.gravity = Gravity.TOP | Gravity.RIGHT;
        LayoutParams editParams = new LayoutParams(dpToPx(26.0f, getContext()), dpToPx(26.0f, getContext()));
        editParams.gravity = Gravity.TOP | Gravity.LEFT;
        LayoutParams rotateParams = new LayoutParams(dpToPx(26.0f, getContext()), dpToPx(26.0f, getContext()));
        rotateParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        // The sticker starts as a 150 dp square. The scale handler later edits these same
        // LayoutParams in place.
        setLayoutParams(stickerParams);
        // Child order sets drawing order: the main view is at the bottom, the border above it, and
        // the handles on top.
        addView(getMainView(), mainParams);
        addView(this.borderView, borderParams);
        addView(this.scaleIcon, scaleParams);
        addView(this.deleteIcon, deleteParams);
        addView(this.editIcon, editParams);
        addView(this.rotateIcon, rotateParams);
        // The body and the rotate and scale handles share one listener, which tells them apart by
        // tag. Delete and edit use click listeners instead.
        setOnTouchListener(this.touchListener);
        this.rotateIcon.setOnTouchListener(this.touchListener);
        this.scaleIcon.setOnTouchListener(this.touchListener);
        this.deleteIcon.setOnClickListener(new DeleteClickListener(this));
        this.editIcon.setOnClickListener(new EditClickListener(this));
    }

    static int dpToPx(float dp, Context context) {
        // Scales by densityDpi / 180 and truncates the result. At 480 dpi, 150 dp gives 150 ×
        // 2.666… = 400 px.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 180.0f));
    }

    /**
     * Called after each rotate-handle move. It is empty here, so subclasses can override it.
     */
    protected void onTransformChanged() {
    }

    /**
     * Called after each scale step, with true for growth and false for shrinking. It is empty
     * here.
     */
    protected void onScaleChanged(boolean z) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE keeps the controls' layout space, so hiding them does not resize the sticker.
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        this.borderView.setVisibility(visibility);
        this.scaleIcon.setVisibility(visibility);
        this.deleteIcon.setVisibility(visibility);
        this.editIcon.setVisibility(visibility);
        this.rotateIcon.setVisibility(visibility);
    }

    /**
     * true shows the border and handles, and false hides them.
     */
    public void setInEdit(boolean inEdit) {
        setControlItemsHidden(!inEdit);
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public interface OperationListener {
        void onDoubleTap(MotionEvent motionEvent);

        void onStickerPressed(View.OnTouchListener onTouchListener);

        void onStickerSelected(View.OnTouchListener onTouchListener);
    }

    /**
     * Child view that shows the reshape background and strokes a rectangle over its own bounds.
     */
    private class BorderView extends View {
        public BorderView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            // The inset rectangle is replaced at once: each edge is rebuilt from this view's
            // position minus its layout margin.
            Rect rect = new Rect(StickerView.this.borderInset, StickerView.this.borderInset, canvas.getWidth() - StickerView.this.borderInset, canvas.getHeight() - StickerView.this.borderInset);
            rect.left = getLeft() - layoutParams.leftMargin;
            rect.top = getTop() - layoutParams.topMargin;
            rect.right = getRight() - layoutParams.rightMargin;
            rect.bottom = getBottom() - layoutParams.bottomMargin;
            Paint paint = new Paint();
            paint.setStrokeWidth(7.0f);
            paint.setColor(0);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
        }
    }
}
