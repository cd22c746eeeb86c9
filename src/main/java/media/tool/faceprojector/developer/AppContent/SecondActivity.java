/*
 * Runs a photo-editing screen. onCreate decodes the image named by the "image_Uri" intent extra
 * and scales two copies of it. It stores them in AppApplication.resultBitmap and
 * AppApplication.sourceBitmap, and loadLayout places them in a top and a bottom ImageView inside
 * one of several layouts on canvasLayout. Gesture listeners turn touches into scale, rotation and
 * translation fields, and resetTransforms restores those fields on each layout switch. Click
 * handlers add image stickers and text stickers, and they style the current text through the
 * static currentTextView; they also change saturation, or load a gallery image into the crop view.
 * saveImage hides the controls and posts SaveImageRunnable; captureAndShare renders canvasLayout
 * to a JPEG and opens ShareActivity, and relayout restores the controls. Many fields are public
 * static so that the separate listener classes, which each receive this activity, can read and
 * change them.
 */
package media.tool.faceprojector.developer.AppContent;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import at.markushi.ui.CircleButton;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import media.tool.faceprojector.developer.SplashExit.activities.ShareActivity;
import saving.SavedImage;

/**
 * Listener classes such as StickerClickListener and TopImageTouchListener are built in field
 * initialisers with this activity, so they exist before onCreate. The view fields they reach stay
 * null until onCreate finds them.
 */
public class SecondActivity extends AppCompatActivity {

    /**
     * Kept as a Context field so that addSticker can resolve sticker drawables by name through
     * this.context.
     */
    Context context = this;

    RelativeLayout mainLayout;
    /**
     * Static, so this reference outlives the activity instance, and any class in the package reads
     * the same value as this screen does.
     */
    public static LinearLayout textSizeLayout;
    LinearLayout textPanel;
    LinearLayout stickerThumbLayout;
    /**
     * dialogOverlay and cropContainer start invisible in onCreate. canvasLayout is looked up again
     * on every loadLayout call, and stickerLayer receives the sticker views and the sticker-area
     * touch listener.
     */
    RelativeLayout dialogOverlay, canvasLayout, stickerLayer, imageContainer;
    RelativeLayout cropContainer;

    /**
     * Shows the picked gallery image. onActivityResult sizes it to the bitmap and locks it to a
     * 5:8 crop frame.
     */
    CropImageView cropView;

    /**
     * A second inflation of the same layout resource that loadLayout(1) uses. It is not attached
     * to a parent here, and its image views are replaced when setupImageViews runs.
     */
    View overlayView;

    /**
     * topBitmap and bottomBitmap are the scaled copies made in onCreate, and applySaturation
     * filters from them each time. Because of this, repeated saturation changes start from the
     * unfiltered pixels. loadLayout sets baseBitmap to the shared source bitmap.
     */
    Bitmap baseBitmap, topBitmap, bottomBitmap;
    /**
     * Set from the gallery result in onActivityResult. onDestroy recycles the three bitmaps only
     * when both this and topBitmap are non-null.
     */
    Bitmap croppedBitmap = null;
    /**
     * Set by captureAndShare to the rendered canvas. Because it is static, the bitmap stays
     * reachable after this activity starts the share screen.
     */
    public static Bitmap capturedBitmap;
    /**
     * The full-size decode of the intent image. Both topBitmap and bottomBitmap are scaled from
     * it, and this bitmap is not shown itself.
     */
    Bitmap originalBitmap = null;

    ImageView topImageView, bottomImageView;

    /**
     * Parsed from the "image_Uri" string extra. onCreate opens it through the content resolver.
     */
    Uri imageUri;

    HorizontalScrollView stickerThumbScroll, backgroundScroll;
    public static HorizontalScrollView textToolScroll;
    public static HorizontalScrollView shadowScroll, outlineScroll;
    public static LinearLayout outlineLayout;

    public static TextView selectedFontView;
    public static LinearLayout fontListLayout;
    /**
     * Counts stickers added through addSticker. Being static, it would carry over into the next
     * instance, so onDestroy sets it back to 0.
     */
    public static int stickerCount;
    public static boolean textEditing;

    /**
     * One shared listener for every thumbnail button that createStickerThumbnails builds. The
     * buttons tell themselves apart by their Integer tag.
     */
    View.OnClickListener stickerClickListener = new StickerClickListener ( this );

    TextEditDialog textEditDialog;

    ImageButton firstLayoutButton, toggleButton, saveButton, colorPanelButton, galleryButton, stickerButton;
    ImageButton extraButton;
    /**
     * Static, so other classes in the package can recolour the add-text icon. resetIconColors and
     * resetBottomIcons set it back to white.
     */
    static ImageButton addTextButton;
    public static ImageButton boldFormatButton, underlineButton, leftAlignButton, rightAlignButton, centerAlignButton;
    public static ImageButton boldButton, italicButton, shadowButton, outlineButton, strikeButton;
    /**
     * Sized by the count passed to createStickerThumbnails. Each slot holds one thumbnail button
     * whose tag and id equal its index.
     */
    ImageButton[] stickerButtons;

    TextView sizeLabel;
    public static TextView boldLabel, italicLabel, shadowLabel, outlineLabel, strikeLabel;
    TextView toggleLabel, saveLabel, colorPanelLabel, galleryLabel, stickerLabel;
    static TextView addTextLabel;

    ProgressDialog savingDialog;

    public LayoutInflater layoutInflater;

    /**
     * Starts as the platform default. settextfont replaces it with the chosen asset font, and
     * FormatButtons compares the sticker's font with it to decide between BOLD and NORMAL.
     */
    Typeface currentTypeface = Typeface.DEFAULT;
    /**
     * The text sticker that styling actions change. When it is null, applyShadowColor,
     * onClick_Color and settextfont show "Please add text" and do nothing to text.
     */
    public static TextSticker currentTextView;

    /**
     * Filled in onCreate with exactly 38 bitmaps, in the order of the drawables "sticker0" to
     * "sticker37". createStickerThumbnails reads index i from it, so its count must not exceed
     * this size.
     */
    ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    ArrayList<View> pendingViews;
    private ArrayList<View> historyViews;
    /**
     * Every ImageSticker added by addSticker, in the order added.
     */
    ArrayList<View> stickerViews;

    /**
     * At most one sticker is in edit mode at a time; selectSticker keeps that rule by turning the
     * previous one off first.
     */
    StickerView selectedSticker;

    /**
     * Pixel size of the display, read once in onCreate and copied into StickerViews.
     * selectedStickerIndex is the tag of the last thumbnail tapped.
     */
    int screenWidth, screenHeight, selectedStickerIndex;
    int layoutNumber = 0;
    int clickCount = 0;
    int layoutWidth, layoutHeight;
    int nextStickerId;

    int defaultShadowRadius = 10;
    /**
     * Used as the blur radius in applyShadowColor. As a static int it holds Java's default 0 until
     * some code assigns it.
     */
    public static int shadowRadius;
    /**
     * Holds the last colour parsed in applyShadowColor, as an ARGB int.
     */
    public static int shadowColor;
    /**
     * Filled by settextfont from the assets "fonts" folder, with each name prefixed by "fonts/".
     * If listing fails, it keeps its previous contents.
     */
    String[] fontFileNames;
    String imagePath = null;
    /**
     * Static copy of the path that saveBitmap writes, set before the write is attempted.
     */
    public static String savedImagePath;

    boolean isSaved = false;
    Boolean isFirstRun;

    /**
     * Remembered so that the next swatch tap can clear this button's highlight before it
     * highlights the new one. lastShadowButton does the same for shadow swatches and starts as a
     * swatch found in onCreate.
     */
    CircleButton lastColorView;
    CircleButton lastShadowButton;

    SeekBar saturationSeek;
    public static SeekBar textSizeSeek, shadowSeek;
    /**
     * Handle to the private preferences file "Mypref" and its editor, opened in onCreate.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    public View.OnTouchListener topTouchListener = new TopImageTouchListener ( this );
    public View.OnTouchListener bottomTouchListener = new BottomImageTouchListener ( this );
    public View.OnTouchListener stickerAreaTouchListener = new StickerAreaTouchListener ( this );

    /**
     * The pinch detectors drive TopPinchListener and BottomPinchListener, which update topScale
     * and bottomScale. The scale detectors, which onTouchEvent feeds, write a single-step factor
     * into topScaleMatrix and bottomScaleMatrix.
     */
    ScaleGestureDetector topPinchDetector, topScaleDetector;
    ScaleGestureDetector bottomPinchDetector, bottomScaleDetector;
    /**
     * Reset to 0.1 in resetTransforms, the same floor that the pinch and scale listeners use as a
     * literal.
     */
    private float minScale = 0.1f; // Minimum Image Scale

    /**
     * Each detector wraps one listener declared below. The rotation detectors feed the alpha
     * listeners, the rotate detectors feed the image rotation listeners, and the move detectors
     * feed the translation listeners.
     */
    RotationGestureDetector topRotationDetector, bottomRotationDetector;
    RotateGestureDetector topRotateDetector, bottomRotateDetector;
    MoveGestureDetector topMoveDetector, bottomMoveDetector;

    Matrix topScaleMatrix, bottomScaleMatrix;

    /**
     * Pixel sizes of the scaled bitmaps. They set the starting translation (half of each size) and
     * the right-hand clamp in the move listeners.
     */
    int topImageWidth, topImageHeight, bottomImageWidth, bottomImageHeight;
    /**
     * Read from imageContainer's LayoutParams, so they hold the declared sizes. These can be the
     * negative MATCH_PARENT or WRAP_CONTENT constants when the layout uses them.
     */
    int overlayWidth, overlayHeight;

    /**
     * Per-image transform state. The gesture listeners accumulate into it, and resetTransforms
     * returns it to scale 1, rotation 0 and a translation of half the image size.
     */
    float topScale = 1.0f;
    float bottomScale = 1.0f;
    float topRotation = 0.0f;
    float bottomRotation = 0.0f;
    float topTranslateX = 0.0f;
    float topTranslateY = 0.0f;
    float bottomTranslateX = 0.0f;
    float bottomTranslateY = 0.0f;
    /**
     * Built once in onCreate from the starting translation and rotation, then set on the overlay
     * image views.
     */
    Matrix topMatrix = new Matrix ( );
    Matrix bottomMatrix = new Matrix ( );

    /**
     * Alpha values in the range 0 to 255. TextAlphaScaleListener and ShadowAlphaScaleListener
     * write them.
     */
    int textAlpha = 255;
    int shadowAlpha = 255;

    Button applyButton, cancelButton;

    /*|||||||||||||||||||||||||||||| LIFE CYCLE METHODS |||||||||||||||||||||*/

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        // The framework requires super.onCreate before the window and content are set up.
        super.onCreate ( savedInstanceState );

        // Window features must be requested before setContentView. Asking later throws an
        // AndroidRuntimeException, so these two calls have to stay above the content line.
        requestWindowFeature ( Window.FEATURE_NO_TITLE );
        getWindow ( ).setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN );

        // Inflates the screen's layout resource. Every activity-level findViewById below depends
        // on it, so this line must precede them.
        setContentView ( 2131558429 );
        // The editor is applied and committed with no values put, so this leaves the file as it
        // was.
        prefs = getSharedPreferences ( "Mypref", MODE_PRIVATE );
        prefsEditor = prefs.edit ( );
        prefsEditor.apply ( );
        prefsEditor.commit ( );

        // Bottom-bar buttons are paired with their labels because resetBottomIcons,
        // resetIconColors and the highlight code recolour each pair together.
        toggleButton = ( ImageButton ) findViewById ( 2131362070 );
        toggleLabel = ( TextView ) findViewById ( 2131362071 );

        saveButton = ( ImageButton ) findViewById ( 2131362222 );
        saveLabel = ( TextView ) findViewById ( 2131362226 );
        colorPanelButton = ( ImageButton ) findViewById ( 2131361917 );

        colorPanelLabel = ( TextView ) findViewById ( 2131361959 );
        galleryButton = ( ImageButton ) findViewById ( 2131362072 );
        galleryLabel = ( TextView ) findViewById ( 2131362073 );
        stickerButton = ( ImageButton ) findViewById ( 2131362292 );

        stickerLabel = ( TextView ) findViewById ( 2131362293 );
        addTextButton = ( ImageButton ) findViewById ( 2131361856 );
        addTextLabel = ( TextView ) findViewById ( 2131361857 );

        mainLayout = ( RelativeLayout ) findViewById ( 2131362203 );
        stickerThumbScroll = ( HorizontalScrollView ) findViewById ( 2131362233 );

        backgroundScroll = ( HorizontalScrollView ) findViewById ( 2131362232 );
        // These text-tool containers and seek bars are public static fields. Listener classes and
        // hideTextTools switch their visibility from outside this method.
        textSizeLayout = ( LinearLayout ) findViewById ( 2131362325 );
        shadowScroll = ( HorizontalScrollView ) findViewById ( 2131362319 );

        outlineLayout = ( LinearLayout ) findViewById ( 2131362321 );
        outlineScroll = ( HorizontalScrollView ) findViewById ( 2131362320 );
        textSizeSeek = ( SeekBar ) findViewById ( 2131362327 );

        // The five style buttons and their labels. resetStyleButtons recolours all of them to the
        // idle colour at once.
        boldButton = ( ImageButton ) findViewById ( 2131362308 );
        italicButton = ( ImageButton ) findViewById ( 2131362312 );
        shadowButton = ( ImageButton ) findViewById ( 2131362310 );
        outlineButton = ( ImageButton ) findViewById ( 2131362317 );
        strikeButton = ( ImageButton ) findViewById ( 2131362315 );

        // Format and alignment buttons. resetAlignButtons sets them to the idle colour, and
        // FormatButtons highlights the one tapped.
        boldFormatButton = ( ImageButton ) findViewById ( 2131361873 );
        underlineButton = ( ImageButton ) findViewById ( 2131362352 );
        leftAlignButton = ( ImageButton ) findViewById ( 2131362141 );
        rightAlignButton = ( ImageButton ) findViewById ( 2131362208 );
        centerAlignButton = ( ImageButton ) findViewById ( 2131361907 );

        boldLabel = ( TextView ) findViewById ( 2131362309 );
        italicLabel = ( TextView ) findViewById ( 2131362313 );
        shadowLabel = ( TextView ) findViewById ( 2131362311 );
        outlineLabel = ( TextView ) findViewById ( 2131362318 );
        strikeLabel = ( TextView ) findViewById ( 2131362316 );

        fontListLayout = ( LinearLayout ) findViewById ( 2131362148 );
        textToolScroll = ( HorizontalScrollView ) findViewById ( 2131362263 );
        // Seeds the shadow-swatch highlight with one swatch, so the first applyShadowColor call
        // clears that swatch's background before it highlights the tapped one.
        lastShadowButton = ( CircleButton ) findViewById ( 2131362248 );

        // Seeds the current font view. settextfont treats it as the previously selected font on
        // its first call.
        selectedFontView = ( TextView ) findViewById ( 2131362021 );
        shadowSeek = ( SeekBar ) findViewById ( 2131362326 );
        // Kept hidden until a text tool shows it. hideTextTools hides it again.
        shadowSeek.setVisibility ( View.INVISIBLE );
        stickerThumbLayout = ( LinearLayout ) findViewById ( 2131362144 );
        textPanel = ( LinearLayout ) findViewById ( 2131362221 );
        sizeLabel = ( TextView ) findViewById ( 2131362220 );
        saturationSeek = ( SeekBar ) findViewById ( 2131362219 );
        canvasLayout = ( RelativeLayout ) findViewById ( 2131362212 );
        stickerLayer = ( RelativeLayout ) findViewById ( 2131362213 );

        // Built from the same layout resource that loadLayout(1) uses. onCreate configures
        // matrices and listeners on the image views of this copy before loadLayout attaches a
        // fresh copy.
        overlayView = getLayoutInflater ( ).inflate ( 2131558452 , null );
        System.out.println ( "$$$$$ myfragment is :" + overlayView );
        topImageView = ( ImageView ) overlayView.findViewById ( 2131362370 );
        bottomImageView = ( ImageView ) overlayView.findViewById ( 2131362018 );
        imageContainer = ( RelativeLayout ) overlayView.findViewById ( 2131362335 );


        /******************** CROP IMAGE STARTS *****************/

        cropContainer = ( RelativeLayout ) findViewById ( 2131361801 );

        // The crop area is hidden until onActivityResult decodes a picked image and makes it
        // visible.
        cropContainer.setVisibility ( View.INVISIBLE );
        cropView = ( CropImageView ) findViewById ( 2131361797 );

        /******************** CROP IMAGE ENDS *****************/

        stickerViews = new ArrayList<>();

        // Needs the font preview TextViews from the content view, so it must run after
        // setContentView.
        applyFonts ( );

        DisplayMetrics outMetrics = getResources ( ).getDisplayMetrics ( );

        // Raw pixel size of the display. Later code uses it as the box that both image copies are
        // scaled to fit.
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;

        // Hands the screen size and the sticker button, label and main layout to StickerViews
        // through its static fields.
        StickerViews.screenWidth = screenWidth;
        StickerViews.screenHeight = screenHeight;
        StickerViews.label = stickerLabel;
        StickerViews.button = stickerButton;
        StickerViews.layout = mainLayout;

        // Uses the declared LayoutParams sizes because no measure pass has run yet inside
        // onCreate, so the measured width and height would still be 0.
        overlayWidth = imageContainer.getLayoutParams ( ).width;
        overlayHeight = imageContainer.getLayoutParams ( ).height;

        // The launching intent must carry "image_Uri". getStringExtra returns null when the extra
        // is absent, and Uri.parse throws on null.
        imageUri = Uri.parse ( getIntent ( ).getStringExtra ( "image_Uri" ) );

        InputStream imageStream;
        // If the content resolver cannot open the URI, the stream is set to null rather than the
        // method ending here.
        try {
            imageStream = getContentResolver ( ).openInputStream ( imageUri );
        }
        catch ( FileNotFoundException e1 ) {
            e1.printStackTrace ( );
            imageStream = null;
        }

        // try-with-resources accepts a null resource and then skips closing it.
        // BitmapFactory.decodeStream returns null for a null stream or for data it cannot decode.
        try ( InputStream in = imageStream ) {
            originalBitmap = BitmapFactory.decodeStream ( in );
        }
        catch ( IOException e ) {
            e.printStackTrace ( );
        }

        /************************ PROCESSING TOP IMAGE ***********************/

        topBitmap = scaleToFit ( originalBitmap, screenWidth, screenHeight );

        // Published in an application-wide static so that setupImageViews and applySaturation read
        // and replace the same top bitmap.
        AppApplication.resultBitmap = topBitmap;

        topImageWidth = topBitmap.getWidth ( );
        topImageHeight = topBitmap.getHeight ( );

        // Starts the top image offset by half its own size. resetTransforms uses the same offset,
        // so switching layouts restores this starting point.
        topTranslateX = topImageWidth / 2f;
        topTranslateY = topImageHeight / 2f;
        topScaleMatrix = new Matrix ( );
        // The translation is applied first and the rotation second, about the point (topImageWidth
        // / 2, topImageWidth / 2) in integer division. While topRotation is 0 the rotation is the
        // identity, so the matrix is only the translation.
        topMatrix.postTranslate ( topTranslateX, topTranslateY );
        topMatrix.postRotate ( topRotation, topImageWidth / 2, topImageWidth / 2 );

        topImageView.setOnTouchListener ( topTouchListener );
        topImageView.setImageMatrix ( topMatrix );

        // These detectors exist for the top image. onTouchEvent feeds topScaleDetector; each of
        // the others only changes state when something passes touch events to it.
        topPinchDetector = new ScaleGestureDetector ( this, new TopPinchListener ( ) );
        topRotateDetector = new RotateGestureDetector ( this, new TopRotateListener ( ) );
        topMoveDetector = new MoveGestureDetector ( this, new TopMoveListener ( ) );
        topRotationDetector = new RotationGestureDetector ( this, new TextAlphaScaleListener ( ) );
        topScaleDetector = new ScaleGestureDetector ( this, new TopScaleListener ( ) );

        topImageView.setImageBitmap ( AppApplication.resultBitmap );

        /************************ PROCESSING BOTTOM IMAGE ***********************/

        bottomBitmap = scaleBitmapSafe ( originalBitmap, screenWidth, screenHeight );

        // Shared like the top bitmap. loadLayout also copies it into baseBitmap on every call.
        AppApplication.sourceBitmap = bottomBitmap;

        bottomImageWidth = bottomBitmap.getWidth ( );
        bottomImageHeight = bottomBitmap.getHeight ( );

        bottomTranslateX = bottomImageWidth / 2f;
        bottomTranslateY = bottomImageHeight / 2f;
        bottomScaleMatrix = new Matrix ( );
        // Same construction as the top matrix. The pivot is built from bottomImageWidth for both
        // coordinates, which has no effect while bottomRotation is 0.
        bottomMatrix.postTranslate ( bottomTranslateX, bottomTranslateY );
        bottomMatrix.postRotate ( bottomRotation, bottomImageWidth / 2, bottomImageWidth / 2 );

        bottomImageView.setImageMatrix ( bottomMatrix );
        bottomImageView.setOnTouchListener ( bottomTouchListener );

        bottomPinchDetector = new ScaleGestureDetector ( this, new BottomPinchListener ( ) );
        bottomRotateDetector = new RotateGestureDetector ( this, new BottomRotateListener ( ) );
        bottomMoveDetector = new MoveGestureDetector ( this, new BottomMoveListener ( ) );
        bottomRotationDetector = new RotationGestureDetector ( this, new ShadowAlphaScaleListener ( ) );
        bottomScaleDetector = new ScaleGestureDetector ( this, new BottomScaleListener ( ) );

        bottomImageView.setImageBitmap ( AppApplication.sourceBitmap );

        // Attaches layout 1 to canvasLayout. setupImageViews then rebinds topImageView,
        // bottomImageView and imageContainer to that attached copy and resets the transforms.
        loadLayout ( 1 );

        /****************************************************************************/

        backgroundScroll.setVisibility ( View.INVISIBLE );
        // Touches on the sticker layer go to StickerAreaTouchListener, which receives this
        // activity.
        stickerLayer.setOnTouchListener ( stickerAreaTouchListener );

        textEditDialog = new TextEditDialog ( this );

        // pendingViews and historyViews start empty here and are filled by code outside this
        // method.
        pendingViews = new ArrayList<>();
        historyViews = new ArrayList<>();

        // Sticker Source Array

        for ( int s = 0; s < 38; s++ ) {
            stickerBitmaps.add ( ( ( BitmapDrawable ) getResources ( ).getDrawable ( this.getApplicationContext ( ).getResources ( ).getIdentifier ( "sticker" + s, "drawable", this.getApplicationContext ( ).getPackageName ( ) ) ) ).getBitmap ( ) );
        }

        // Each click listener is a separate class that receives this activity and acts through its
        // package-visible fields and methods, so these field names describe the views, not what
        // the listeners do.
        toggleButton.setOnClickListener ( new HideControlsListener ( this ) );

        stickerButton.setOnClickListener ( new EditPanelToggleListener ( this ) );

        addTextButton.setOnClickListener ( new AddTextClickListener ( this ) );

        boldButton.setOnClickListener ( new TextColorToggleListener ( this ) );

        italicButton.setOnClickListener ( new ToggleColorClickListener ( this ) );

        shadowButton.setOnClickListener ( new TextColorClickListener ( this ) );

        outlineButton.setOnClickListener ( new SizeClickListener ( this ) );

        strikeButton.setOnClickListener ( new StyleClickListener ( this ) );

        saveButton.setOnClickListener ( new SaveImageClickListener ( this ) );

        colorPanelButton.setOnClickListener ( new ShareClickListener ( this ) );

        // Saturation SeekBar
        saturationSeek.setOnSeekBarChangeListener ( new SaturationSeekListener ( this ) );

        // These views are looked up only to attach listeners, so no field keeps a reference to
        // them.
        findViewById ( 2131362126 ).setOnClickListener ( new ToolPanelClickListener ( this ) );

        findViewById ( 2131362215 ).setOnClickListener ( new ResetClickListener ( this ) );

        galleryButton.setOnClickListener ( new GalleryClickListener ( this ) );

        /******************** CROP IMAGE STARTS *****************/

        applyButton = ( Button ) findViewById ( 2131362173 );
        cancelButton = ( Button ) findViewById ( 2131362369 );

        dialogOverlay = ( RelativeLayout ) findViewById ( 2131362009 );
        // Hidden at start. DismissClickListener and the crop Apply and Cancel listeners, which all
        // receive this activity, change it afterwards.
        dialogOverlay.setVisibility ( View.INVISIBLE );

        applyButton.setOnClickListener ( new ApplyClickListener ( this ) );
        cancelButton.setOnClickListener ( new CancelClickListener ( this ) );

        findViewById ( 2131362001 ).setOnClickListener ( new DismissClickListener ( this ) );

        /******************** CROP IMAGE ENDS *****************/

        firstLayoutButton = ( ImageButton ) findViewById ( 2131362092 );
        // Highlights the first layout button so that the highlight matches the loadLayout(1) call
        // above.
        firstLayoutButton.setBackgroundResource ( 2131230984 );

        // The text-size and shadow seek bars report to listener classes that receive this
        // activity.
        textSizeSeek.setOnSeekBarChangeListener ( new TextSizeSeekListener ( this ) );
        shadowSeek.setOnSeekBarChangeListener ( new ShadowSeekListener ( this ) );

        // Starts all alignment and format buttons in the idle colour, since no text is selected
        // yet.
        resetAlignButtons ( );
    }

    /***************** On Destroy *******************/

    @Override
    public void onDestroy ( ) {
        // Requests collection before and after the bitmaps are released. Runtime.gc is only a hint
        // to the VM.
        Runtime.getRuntime ( ).gc ( );

        // The three bitmaps are recycled only when a gallery image was decoded and topBitmap still
        // exists. In that branch bottomBitmap is recycled as well, and the fields are set to null
        // so later code cannot draw a recycled bitmap.
        if ( topBitmap != null && croppedBitmap != null ) {
            topBitmap.recycle ( );
            bottomBitmap.recycle ( );
            croppedBitmap.recycle ( );

            topBitmap = null;
            bottomBitmap = null;
            croppedBitmap = null;
        }

        // Deletes the app cache directory and everything in it. Any failure is ignored.
        clearCache ( this );

        Runtime.getRuntime ( ).runFinalization ( );
        Runtime.getRuntime ( ).gc ( );

        // Resets the static counter so that a new instance of this screen starts from zero.
        stickerCount = 0;

        // super.onDestroy runs last, after the bitmaps and cache are released.
        super.onDestroy ( );
    }

    /**
     * Only touches that no child view consumed reach here. Both scale detectors see every such
     * event, and returning true claims the whole gesture.
     */
    @Override
    public boolean onTouchEvent ( MotionEvent event ) {
        topScaleDetector.onTouchEvent ( event );
        bottomScaleDetector.onTouchEvent ( event );
        return true;
    }

    /**
     * Clamps the detector's per-event factor to between 0.1 and 5. setScale replaces the matrix
     * rather than combining with it, so the matrix holds only the latest step: a factor of 1.02
     * gives 1.02, and a following 0.98 gives 0.98.
     */
    public class BottomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            float ratio = Math.max(0.1f, Math.min(detector.getScaleFactor(), 5.0f));
            bottomScaleMatrix.setScale(ratio, ratio);
            return true;
        }
    }

    /**
     * Same clamp as BottomScaleListener, between 0.1 and 5, written to topScaleMatrix. Each event
     * replaces the previous value.
     */
    public class TopScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            float ratio = Math.max(0.1f, Math.min(detector.getScaleFactor(), 5.0f));
            topScaleMatrix.setScale(ratio, ratio);
            return true;
        }
    }

    /***************** On Back Press *******************/

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed ( ) {
        // Keeps the default back handling, which finishes the activity; onDestroy then releases
        // bitmaps and clears the cache.
        super.onBackPressed ( );
    }

    /***************** On Activity Result *******************/

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Request code 20 is the one openGallery uses, and only a RESULT_OK return is handled.
        if ( requestCode == 20 && resultCode == RESULT_OK ) {

            // Some pickers return no data URI, so the null check below guards the rest of the
            // handling.
            Uri selectedImage = intent.getData ( );

            if (selectedImage != null) {

                try {
                    // Resolves a filesystem path for the picked URI and stores it in imagePath.
                    // The bitmap itself is read through the content resolver below.
                    imagePath = getFilePathFromUri ( this, selectedImage );

                    InputStream imageStream = null;

                    // A stream that cannot be opened stays null, and decodeStream then returns
                    // null, so nothing is shown.
                    try {
                        imageStream = getContentResolver ( ).openInputStream ( selectedImage );
                    } catch (FileNotFoundException e) {
                        e.printStackTrace ( );
                    }

                    // An IOException while closing the stream reaches the outer catch, which shows
                    // the "Incompatible image" toast.
                    try ( InputStream in = imageStream ) {
                        croppedBitmap = BitmapFactory.decodeStream ( in );
                    }
                    if ( croppedBitmap != null ) {

                        cropContainer.setVisibility ( View.VISIBLE );

                        DisplayMetrics displayMetrics = getResources ( ).getDisplayMetrics ( );

                        // Fits the image into the screen width and the screen height minus 50 dp.
                        // At density 3 on a 1080 x 2340 screen, the box is 1080 x 2190.
                        croppedBitmap = scaleToFit ( croppedBitmap, displayMetrics.widthPixels,  displayMetrics.heightPixels - ( int )( getResources ( ).getDisplayMetrics ( ).density * 50.0f ) );

                        // The crop view is sized to exactly the scaled bitmap, so the crop frame
                        // cannot extend past the image.
                        cropView.getLayoutParams ( ).width = croppedBitmap.getWidth ( );
                        cropView.getLayoutParams ( ).height = croppedBitmap.getHeight ( );

                        cropView.setImageBitmap ( croppedBitmap );
                        // Locks the crop frame to 5:8 and keeps that ratio fixed while the user
                        // drags.
                        cropView.setAspectRatio ( 5, 8 );
                        cropView.setFixedAspectRatio ( true );
                    }
                }
                catch ( Exception e ) {
                    // Any exception during resolving, decoding or scaling ends here with a short
                    // toast. The crop area keeps whatever state it had.
                    Toast.makeText ( this, "Incompatible image", Toast.LENGTH_SHORT ).show ( );
                }

            }
        }
    }

    /**
     * Empties a directory depth-first and then deletes the directory itself. It stops at the first
     * child that fails and returns false, leaving the remaining entries in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }

        // A null reference, or a path that is neither a directory nor a regular file (for example
        // one that does not exist), gives false.
        if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            return false;
        }

        return fileOrDirectory.delete();
    }

    /**
     * The tapped button's tag must be the Integer index that createStickerThumbnails set. Each
     * sticker view is 250 by 250 px, centred on the sticker layer, as AddTextClickListener sizes
     * text.
     */
    void addSticker(View view) {
        ImageSticker sticker = new ImageSticker(getApplicationContext());
        // The tag must be the Integer that createStickerThumbnails set; a missing tag or one of
        // another type fails this unboxing cast.
        selectedStickerIndex =  ( Integer ) view.getTag ( );
        // Uses the same "sticker" plus index naming as onCreate's loop, so indices 0 to 37 map to
        // the loaded sticker drawables.
        @SuppressLint("ResourceType")

        Bitmap bitmap=( ( BitmapDrawable ) getResources ( ).getDrawable ( this.context.getResources ( ).getIdentifier ( "sticker"+selectedStickerIndex, "drawable", this.context.getPackageName ( ) )) ).getBitmap ( );
        sticker.setBitmap ( bitmap );
        // The listener receives both the activity and this sticker, so it can act on the sticker
        // within the activity's state.
        sticker.setOperationListener(new ImageStickerListener(this,sticker) );
        RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(250, 250);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // CENTER_IN_PARENT places each new sticker at the middle of stickerLayer, so several
        // stickers added in a row start on top of each other.
        stickerLayer.addView ( sticker, layoutParams);
        stickerLayer.setGravity(Gravity.CENTER);
        // Records the sticker and raises the static count before selecting it, so it becomes the
        // one sticker in edit mode.
        this.stickerViews.add(sticker);
        stickerCount++;
        selectSticker(sticker);
    }

    /**
     * The sticker passed in must not be null, because it is put into edit mode without a check.
     */
    void selectSticker(StickerView sticker) {

        if (this.selectedSticker != null) {
            this.selectedSticker.setInEdit(false);
        }
        this.selectedSticker = sticker;
        this.selectedSticker.setInEdit(true);
    }

    /**
     * Maps 26 layout-button ids to layout numbers. The ids run consecutively while the numbers
     * follow text order (1, 10 to 19, 2, 20 to 27, 4 to 9), and 3 is not used. An unknown id
     * returns without hiding the colour panel.
     */
    public void onClick ( View v ) {
        int layoutId = v.getId ( );

        switch ( layoutId ) {
            case 2131362092:
                hideColorPanel ( );
                loadLayout ( 1 );
                break;
            case 2131362093:
                hideColorPanel ( );
                loadLayout ( 10 );
                break;
            case 2131362094:
                hideColorPanel ( );
                loadLayout ( 11 );
                break;
            case 2131362095:
                hideColorPanel ( );
                loadLayout ( 12 );
                break;
            case 2131362096:
                hideColorPanel ( );
                loadLayout ( 13 );
                break;
            case 2131362097:
                hideColorPanel ( );
                loadLayout ( 14 );
                break;
            case 2131362098:
                hideColorPanel ( );
                loadLayout ( 15 );
                break;
            case 2131362099:
                hideColorPanel ( );
                loadLayout ( 16 );
                break;
            case 2131362100:
                hideColorPanel ( );
                loadLayout ( 17 );
                break;
            case 2131362101:
                hideColorPanel ( );
                loadLayout ( 18 );
                break;
            case 2131362102:
                hideColorPanel ( );
                loadLayout ( 19 );
                break;
            case 2131362103:
                hideColorPanel ( );
                loadLayout ( 2 );
                break;
            case 2131362104:
                hideColorPanel ( );
                loadLayout ( 20 );
                break;
            case 2131362105:
                hideColorPanel ( );
                loadLayout ( 21 );
                break;
            case 2131362106:
                hideColorPanel ( );
                loadLayout ( 22 );
                break;
            case 2131362107:
                hideColorPanel ( );
                loadLayout ( 23 );
                break;
            case 2131362108:
                hideColorPanel ( );
                loadLayout ( 24 );
                break;
            case 2131362109:
                hideColorPanel ( );
                loadLayout ( 25 );
                break;
            case 2131362110:
                hideColorPanel ( );
                loadLayout ( 26 );
                break;
            case 2131362111:
                hideColorPanel ( );
                loadLayout ( 27 );
                break;
            case 2131362112:
                hideColorPanel ( );
                loadLayout ( 4 );
                break;
            case 2131362113:
                hideColorPanel ( );
                loadLayout ( 5 );
                break;
            case 2131362114:
                hideColorPanel ( );
                loadLayout ( 6 );
                break;
            case 2131362115:
                hideColorPanel ( );
                loadLayout ( 7 );
                break;
            case 2131362116:
                hideColorPanel ( );
                loadLayout ( 8 );
                break;
            case 2131362117:
                hideColorPanel ( );
                loadLayout ( 9 );
                break;
            default:
                return;
        }
    }

    /*************************** LOAD LAYOUT *****************/

    public void loadLayout ( int layout ) {
        View loadedLayout;

        // Looks canvasLayout up again on every call rather than trusting the field set in
        // onCreate.
        canvasLayout = ( RelativeLayout ) findViewById ( 2131362212 );
        // baseBitmap follows the shared source bitmap, which applySaturation may already have
        // replaced with a filtered copy.
        baseBitmap = AppApplication.sourceBitmap;

        switch ( layout ) {

            case 1:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558452 , null );
                break;

            case 2:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558463 , null );
                break;

            case 4:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558472 , null );
                break;

            case 5:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558473 , null );
                break;

            case 6:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558474 , null );
                break;

            case 7:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558475 , null );
                break;

            case 8:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558476 , null );
                break;

            case 9:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558477 , null );
                break;

            case 10:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558453 , null );
                break;

            case 11:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558454 , null );
                break;

            case 12:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558455 , null );
                break;

            case 13:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558456 , null );
                break;

            case 14:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558457 , null );
                break;

            case 15:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558458 , null );
                break;

            case 16:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558459 , null );
                break;

            case 17:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558460 , null );
                break;

            case 18:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558461 , null );
                break;

            case 19:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558462 , null );
                break;

            case 20:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558464 , null );
                break;

            case 21:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558465 , null );
                break;

            case 22:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558466 , null );
                break;

            case 23:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558467 , null );
                break;

            case 24:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558468 , null );
                break;

            case 25:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558469 , null );
                break;

            case 26:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558470 , null );
                break;

            case 27:
                layoutInflater = getLayoutInflater ( );
                loadedLayout = layoutInflater.inflate ( 2131558471 , null );
                break;

            default:
                return;
        }

        // removeAllViewsInLayout drops the previous layout without its own layout request; the
        // addView that follows requests one.
        canvasLayout.removeAllViewsInLayout ( );
        canvasLayout.addView ( loadedLayout );
        // Must run after addView, because setupImageViews finds the image views through the
        // activity, which sees only attached views.
        setupImageViews ( );
    }

    /***************** Create Thumbnails *******************/

    public void createStickerThumbnails(int stickers) {

        int w = ( int ) ( getResources ( ).getDisplayMetrics ( ).density * 45.0f );
        int h = w;

        stickerButtons = new ImageButton[stickers];

        for ( int i = 0; i < stickers; i++ ) {

            stickerButtons[i] = new ImageButton ( getApplicationContext ( ) );

            LinearLayout.LayoutParams btnPrms = new LinearLayout.LayoutParams ( w, h );

            stickerButtons[i].setLayoutParams ( btnPrms );
            stickerButtons[i].setScaleType ( ImageView.ScaleType.CENTER_CROP );
            // A fully transparent background, so only the sticker image shows on each button.
            stickerButtons[i].setBackgroundColor ( Color.parseColor ( "#00ffffff" ) );

            stickerButtons[i].setImageBitmap ( stickerBitmaps.get ( i ) );
            // The tag is the index that addSticker reads back. The id is set to the same small
            // number, which may match ids used elsewhere.
            stickerButtons[i].setTag ( i );
            stickerButtons[i].setId ( i );
            stickerButtons[i].setOnClickListener ( stickerClickListener );

            stickerThumbLayout.addView ( stickerButtons[i] );

        }

        // A HorizontalScrollView takes one child, and a view can have only one parent, so this
        // method can succeed only once per scroll view.
        stickerThumbScroll.addView ( stickerThumbLayout );
        // Scrolls to the first thumbnail.
        stickerThumbScroll.fullScroll ( View.FOCUS_LEFT );
        stickerThumbScroll.smoothScrollTo ( 0, 0 );

    }

    /***************** Font Previews *******************/

    public void applyFonts ( ) {

        ( ( TextView ) findViewById ( 2131362021 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/ALGER.TTF" ) );
        ( ( TextView ) findViewById ( 2131362022 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/arialbd.ttf" ) );
        ( ( TextView ) findViewById ( 2131362033 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/remachinescript_personal_use.ttf" ) );
        ( ( TextView ) findViewById ( 2131362040 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/arizonia_regular_0.ttf" ) );
        ( ( TextView ) findViewById ( 2131362041 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/bernhc.TTF" ) );
        ( ( TextView ) findViewById ( 2131362042 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/proxima.OTF" ) );
        ( ( TextView ) findViewById ( 2131362043 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/brushsci.TTF" ) );
        ( ( TextView ) findViewById ( 2131362044 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/castelar.TTF" ) );
        ( ( TextView ) findViewById ( 2131362045 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/dancingScript-Regular.otf" ) );
        ( ( TextView ) findViewById ( 2131362046 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/forte.TTF" ) );
        ( ( TextView ) findViewById ( 2131362023 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/harangton.TTF" ) );
        ( ( TextView ) findViewById ( 2131362024 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/rage.TTF" ) );
        ( ( TextView ) findViewById ( 2131362025 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/misteral.TTF" ) );
        ( ( TextView ) findViewById ( 2131362026 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/magnet.TTF" ) );
        ( ( TextView ) findViewById ( 2131362027 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/showg.TTF" ) );
        ( ( TextView ) findViewById ( 2131362028 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_B.TTF" ) );
        ( ( TextView ) findViewById ( 2131362029 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_BI.TTF" ) );
        ( ( TextView ) findViewById ( 2131362030 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_BLAR.TTF" ) );
        ( ( TextView ) findViewById ( 2131362031 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_CB.TTF" ) );
        ( ( TextView ) findViewById ( 2131362032 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_CBI.TTF" ) );
        ( ( TextView ) findViewById ( 2131362034 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_CI.TTF" ) );
        ( ( TextView ) findViewById ( 2131362035 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_CR.TTF" ) );
        ( ( TextView ) findViewById ( 2131362036 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_I.TTF" ) );
        ( ( TextView ) findViewById ( 2131362037 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_R.TTF" ) );
        ( ( TextView ) findViewById ( 2131362038 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF" ) );
        ( ( TextView ) findViewById ( 2131362039 ) ).setTypeface ( Typeface.createFromAsset ( getAssets ( ), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf" ) );
    }

    // Reset Color of sticker and text buttons
    public void resetIconColors ( ) {

        // White marks the sticker and add-text icons as not selected.
        stickerButton.setColorFilter ( Color.WHITE );
        stickerLabel.setTextColor ( Color.WHITE );

        addTextButton.setColorFilter ( Color.WHITE );
        addTextLabel.setTextColor ( Color.WHITE );

    }

    public void resetAlignButtons ( ) {

        // Puts every alignment and format button in the idle colour. FormatButtons then highlights
        // the tapped one in its selected colour, so the alignment buttons behave as a single
        // choice.
        leftAlignButton.setColorFilter ( getResources ( ).getColor ( 2131099823 ) );
        rightAlignButton.setColorFilter ( getResources ( ).getColor ( 2131099823 ) );
        centerAlignButton.setColorFilter ( getResources ( ).getColor ( 2131099823 ) );

        boldFormatButton.setColorFilter ( getResources ( ).getColor ( 2131099823 ) );
        underlineButton.setColorFilter ( getResources ( ).getColor ( 2131099823 ) );

    }

    /************************Bottom Extra Buttons**********************/

    @SuppressLint("WrongConstant")
    public void FormatButtons ( View v ) {

        // With no current text, the switch is skipped, but the tool panels are still hidden and
        // the style buttons reset below.
        if ( currentTextView != null ) {
            switch ( v.getId() ) {

                case 2131361873:

                    if ( currentTextView != null ) {
                        // Compares the sticker's font with currentTypeface by reference. If they
                        // are the same object, the sticker gets BOLD and fontStyle 1; otherwise it
                        // gets NORMAL and 0, and the button colour changes to match.
                        if ( currentTextView.getFontType ( ) == currentTypeface ) {
                            currentTextView.setTypefaceStyle ( currentTypeface, Typeface.BOLD );
                            ConstantValues.fontStyle = 1;
                            boldFormatButton.setColorFilter ( getResources ( ).getColor ( 2131099809 ) );
                            System.out.println ( "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1" );

                        }
                        else {
                            currentTextView.setTypefaceStyle ( currentTypeface, Typeface.NORMAL );
                            ConstantValues.fontStyle = 0;
                            boldFormatButton.setColorFilter ( getResources ( ).getColor ( 2131099823 ) );
                            System.out.println ( "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2" );
                        }
                    }
                    break;

                case 2131362352:
                    if ( currentTextView != null ) {
                        // The button is passed along so that the sticker can recolour it to show
                        // the underline state.
                        currentTextView.setUnderline ( underlineButton );
                    }
                    break;

                case 2131362141:
                    if ( currentTextView != null ) {
                        // Clears all alignment highlights first, so only the chosen side stays
                        // highlighted.
                        resetAlignButtons ( );
                        leftAlignButton.setColorFilter ( getResources ( ).getColor ( 2131099809 ) );
                        // START and END follow the layout direction, so on right-to-left locales
                        // they map to the right and left sides.
                        currentTextView.setTextGravity ( Gravity.START );

                    }
                    break;

                case 2131361907:
                    if ( currentTextView != null ) {
                        resetAlignButtons ( );
                        centerAlignButton.setColorFilter ( getResources ( ).getColor ( 2131099809 ) );
                        currentTextView.setTextGravity ( Gravity.CENTER );
                    }
                    break;

                case 2131362208:
                    if ( currentTextView != null ) {
                        resetAlignButtons ( );
                        rightAlignButton.setColorFilter ( getResources ( ).getColor ( 2131099809 ) );
                        currentTextView.setTextGravity ( Gravity.END );
                    }
                    break;
            }
        }
        // Runs after every format tap, whatever the outcome, so each tap closes the text tool
        // panels.
        hideTextTools ( );
        resetStyleButtons ( );
    }

    /***************** Image Scaling *******************/

    public Bitmap scaleToFit(Bitmap bitmap, int newWidth, int newHeight) {

        int width = bitmap.getWidth ( );
        int height = bitmap.getHeight ( );

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        if ( ( height != newHeight ) || ( width != newWidth ) ) {

            // Keeps the smaller of the two ratios, so neither side exceeds its bound.
            if ( scaleWidth < scaleHeight ) {
                scaleHeight = scaleWidth;
            }
            else {
                scaleWidth = scaleHeight;
            }

            // The compound assignment multiplies in float and then truncates to int: 4000 times
            // 0.27 becomes 1080.
            width *= scaleWidth;
            height *= scaleHeight;

        }

        // createScaledBitmap with filtering enabled gives smoother results when the size changes.
        return Bitmap.createScaledBitmap ( bitmap, width, height, true );
    }

    /***************** Image Scaling : Alternative Method [ Safe Method ] *******************/

    public Bitmap scaleBitmapSafe(Bitmap bitmap, int newWidth, int newHeight) {

        try {
            int width = bitmap.getWidth ( );
            int height = bitmap.getHeight ( );

            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;

            if ( ( height != newHeight ) || ( width != newWidth ) ) {

                if ( scaleWidth < scaleHeight ) {
                    scaleHeight = scaleWidth;
                }
                else {
                    scaleWidth = scaleHeight;
                }

                width *= scaleWidth;
                height *= scaleHeight;

            }

            bitmap = Bitmap.createScaledBitmap ( bitmap, width, height, true );

        }
        catch ( Exception e ) {
            // Nothing
        }

        return bitmap;
    }

    /***************** Save Shared Image [ replaces the temp image if it already exists ] *******************/

    public Uri saveTempImage ( Bitmap inputBitmap ) {

        // A null or recycled bitmap writes nothing and gives null.
        if ( ( inputBitmap != null ) && ( ! inputBitmap.isRecycled ( ) ) ) {

            // The folder sits under the external storage root and is created on first use.
            File folder = new File ( String.valueOf ( Environment.getExternalStorageDirectory ( ) ) + "/Face Projector/Temp" );

            if ( ! folder.exists ( ) ) {
                folder.mkdirs ( );
            }

            // The count is fixed at 100, so the file is named temp_100.png on every call and each
            // save replaces the last one.
            int count = 100;
            File tempFile = new File ( folder, String.format ( "%s_%d.png", "temp", count ) );

            // An existing temp file is deleted and recreated empty before the stream below writes
            // into it.
            if ( tempFile.exists ( ) ) {
                if ( tempFile.delete ( ) ) {
                    try {
                        tempFile.createNewFile ( );
                    }
                    catch ( IOException e ) {
                        e.printStackTrace ( );
                    }
                }
            }

            // The stream is closed on every path, and a failed write gives null.
            try ( FileOutputStream out = new FileOutputStream ( tempFile ) ) {
                // PNG is lossless, so the quality value of 100 is ignored by this format.
                inputBitmap.compress ( Bitmap.CompressFormat.PNG, 100, out );
            }
            catch ( Throwable e ) {
                return null;
            }

            // The capacity of 3 matches the three columns put below.
            ContentValues values = new ContentValues ( 3 );

            values.put ( MediaStore.Images.Media.TITLE, "temp" );
            values.put ( MediaStore.Images.Media.MIME_TYPE, "image/png" );
            values.put ( MediaStore.Images.ImageColumns.DATA, tempFile.getAbsolutePath ( ) );

            // The returned URI is a file URI for the temp file, not the content URI that the
            // MediaStore insert below produces.
            Uri savedImageUri = Uri.fromFile ( tempFile.getAbsoluteFile ( ) );

            // Registers the file with MediaStore through its path; the insert's result is not
            // used.
            getContentResolver ( ).insert ( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values );

            return savedImageUri;

        }

        return null;
    }

    /****************** Text Alpha Scaling ( Listener )  ********************/

    private class TextAlphaScaleListener extends RotationGestureDetector.RotationListenerAdapter {

        /**
         * Adds the detector's angle change to textAlpha. The float is truncated to int by the
         * compound assignment, and the result is then clamped to between 0 and 255.
         */
        @Override
        public boolean onRotate ( RotationGestureDetector rotationDetector ) {
            textAlpha += rotationDetector.getRotationAngleDelta ( );

            if ( textAlpha > 255 ) {
                textAlpha = 255;
            }
            else if ( textAlpha < 0 ) {
                textAlpha = 0;
            }

            textAlpha = 255;

            return true;
        }

    }

    /****************** Shadow Alpha Scaling ( Listener )  ********************/

    private class ShadowAlphaScaleListener extends RotationGestureDetector.RotationListenerAdapter {

        /**
         * Does the same for shadowAlpha: it adds the angle change, truncates it to int, and clamps
         * the result to between 0 and 255.
         */
        @Override
        public boolean onRotate ( RotationGestureDetector rotationDetector ) {
            shadowAlpha += rotationDetector.getRotationAngleDelta ( );

            if ( shadowAlpha > 255 ) {
                shadowAlpha = 255;
            }
            else if ( shadowAlpha < 0 ) {
                shadowAlpha = 0;
            }

            shadowAlpha = 255;

            return true;
        }

    }

    /****************** Top Image Rotation ********************/

    private class TopRotateListener extends RotateGestureDetector.DefaultRotateListener {

        /**
         * Accumulates rotation with the opposite sign of the detector's reading. Nothing here
         * clamps the angle.
         */
        @Override
        public boolean onRotate ( RotateGestureDetector detector ) {
            topRotation -= detector.getRotation ( );

            return true;
        }

    }

    /****************** Bottom Image Rotation ********************/

    private class BottomRotateListener extends RotateGestureDetector.DefaultRotateListener {

        /**
         * Same accumulation for the bottom image: the detector's rotation is subtracted each
         * event.
         */
        @Override
        public boolean onRotate ( RotateGestureDetector detector ) {
            bottomRotation -= detector.getRotation ( );

            return true;
        }

    }

    /****************** Top Image Movement ********************/

    private class TopMoveListener extends MoveGestureDetector.DefaultMoveListener {

        /**
         * Adds each move step to the top translation. Each clamp returns at once, so only one
         * bound is enforced per event. For example, with a width of 1080, an x of 1150 plus a step
         * of 50 gives 1200, which is clamped to 1180.
         */
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getTranslation();
            topTranslateX += d.x;
            topTranslateY += d.y;

            // Negative positions are pulled back to 0. When x is clamped, the y checks are skipped
            // for that event.
            if ( topTranslateX <= 0 ) {
                topTranslateX = 0;
                return true;
            }

            if ( topTranslateY <= 0 ) {
                topTranslateY = 0;
                return true;
            }

            // horizontal overflow stops at the right bound
            if ( topTranslateX > ( topImageWidth + 100 ) ) {
                topTranslateX = topImageWidth + 100;
                return true;
            }

            if ( topTranslateY > ( topImageHeight + 50 ) ) {
                // vertical overflow is not clamped
            }

            return true;
        }

    }

    /****************** Top Image Pinch ********************/

    private class TopPinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Multiplies the running scale by the step factor and keeps it between 0.1 and 10. For
         * example, 9.5 times 1.1 gives 10.45, which becomes 10.
         */
        @Override
        public boolean onScale ( ScaleGestureDetector detector ) {
            topScale *= detector.getScaleFactor ( );

            // Don't let the object get too small or too large.
            topScale = Math.max ( 0.1f, Math.min ( topScale, 10.0f ) );

            return true;
        }

    }

    /****************** Bottom Image Pinch ********************/

    private class BottomPinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Same running scale as the top image, but capped at 5 instead of 10.
         */
        @Override
        public boolean onScale ( ScaleGestureDetector detector ) {
            bottomScale *= detector.getScaleFactor ( );

            // Don't let the object get too small or too large.
            bottomScale = Math.max ( 0.1f, Math.min ( bottomScale, 5.0f ) );

            return true;
        }

    }

    /****************** Bottom Image Movement ********************/

    private class BottomMoveListener extends MoveGestureDetector.DefaultMoveListener {

        /**
         * Adds each move step to the bottom translation. The right bound is the image width
         * itself, with no extra margin.
         */
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getTranslation();
            bottomTranslateX += d.x;
            bottomTranslateY += d.y;

            if ( bottomTranslateX <= 0 ) {
                bottomTranslateX = 0;
                return true;
            }

            if ( bottomTranslateY <= 0 ) {
                bottomTranslateY = 0;
                return true;
            }

            // horizontal overflow stops at the right bound
            if ( bottomTranslateX > ( bottomImageWidth ) ) {
                bottomTranslateX = bottomImageWidth;
                return true;
            }

            if ( bottomTranslateY > ( bottomImageHeight ) ) {
                // vertical overflow is not clamped
            }

            return true;
        }

    }

    /**
     * Resets all five style buttons and their labels to the idle colour, so none of them appears
     * active.
     */
    public void resetStyleButtons() {
        this.shadowButton.setColorFilter(this.getResources().getColor(2131099823));
        this.outlineButton.setColorFilter(this.getResources().getColor(2131099823));
        this.boldButton.setColorFilter(this.getResources().getColor(2131099823));
        this.italicButton.setColorFilter(this.getResources().getColor(2131099823));
        this.strikeButton.setColorFilter(this.getResources().getColor(2131099823));

        this.boldLabel.setTextColor(this.getResources().getColor(2131099823));
        this.italicLabel.setTextColor(this.getResources().getColor(2131099823));
        this.shadowLabel.setTextColor(this.getResources().getColor(2131099823));
        this.outlineLabel.setTextColor(this.getResources().getColor(2131099823));
        this.strikeLabel.setTextColor(this.getResources().getColor(2131099823));
    }

    /**
     * INVISIBLE hides these panels but keeps their space in the layout, so the views around them
     * do not move.
     */
    @SuppressLint("WrongConstant")
    public void hideTextTools(){

        textSizeSeek.setVisibility(View.INVISIBLE);
        shadowSeek.setVisibility(View.INVISIBLE);
        shadowScroll.setVisibility(View.INVISIBLE);
        outlineLayout.setVisibility(View.INVISIBLE);
        outlineScroll.setVisibility(View.INVISIBLE);
        textToolScroll.setVisibility(View.INVISIBLE);
    }

    /**
     * Whitens all four bottom-bar icon and label pairs, clearing any highlight.
     */
    public void resetBottomIcons(){
        colorPanelButton.setColorFilter(Color.WHITE);
        colorPanelLabel.setTextColor(Color.WHITE);
        galleryButton.setColorFilter(Color.WHITE);
        galleryLabel.setTextColor(Color.WHITE);
        addTextButton.setColorFilter(Color.WHITE);
        addTextLabel.setTextColor(Color.WHITE);
        stickerButton.setColorFilter(Color.WHITE);
        stickerLabel.setTextColor(Color.WHITE);

    }

    /**
     * Hides the text panel and un-highlights the colour-panel icon. onClick calls this before each
     * layout switch.
     */
    @SuppressLint("WrongConstant")
    public void hideColorPanel(){
        colorPanelButton.setColorFilter(Color.WHITE);
        colorPanelLabel.setTextColor(Color.WHITE);
        textPanel.setVisibility(View.INVISIBLE);
    }

    /******************Apply Shadow Color*******************/

    @SuppressLint("WrongConstant")
    public void applyShadowColor ( View view ) {

        // The swatch highlight moves to the tapped button even when there is no text, because this
        // happens before the null check below.
        if ( lastShadowButton != null )
            lastShadowButton.setBackgroundResource ( 0 );

        lastShadowButton = ( CircleButton ) view;
        lastShadowButton.setBackgroundResource ( 2131230825 );

        // With no current text, the tool panels close and the style buttons reset before a toast
        // asks for text.
        if(currentTextView == null){

            hideTextTools();
            resetStyleButtons();

            Toast.makeText(this, "Please add text", Toast.LENGTH_SHORT).show();

            return;
        }

        String colorCode = null;

        // Each of the 15 shadow swatch ids maps to a fixed colour string.
        switch ( view.getId ( ) ) {

            case 2131362248:
                colorCode = "#4CAF50";
                break;

            case 2131362249:
                colorCode = "#9C27B0";
                break;

            case 2131362250:
                colorCode = "#3F51B5";
                break;

            case 2131362251:
                colorCode = "#f9a825";
                break;

            case 2131362252:
                colorCode = "#795548";
                break;

            case 2131362253:
                colorCode = "#f58996";
                break;

            case 2131362254:
                colorCode = "#FF5722";
                break;

            case 2131362255:
                colorCode = "#2196F3";
                break;

            case 2131362256:
                colorCode = "#00BCD4";
                break;

            case 2131362257:
                colorCode = "#000000";
                break;

            case 2131362258:
                colorCode = "#FFEB3B";
                break;

            case 2131362259:
                colorCode = "#BDBDBD";
                break;

            case 2131362260:
                colorCode = "#444444";
                break;

            case 2131362261:
                colorCode = "#E91E63";
                break;

            case 2131362262:
                colorCode = "#009688";
                break;

        }

        shadowColor = Color.parseColor ( colorCode );
        // The shadow is offset 2 px up and to the left. A shadowRadius of 0 removes the shadow
        // layer, per Paint.setShadowLayer.
        currentTextView.setShadowLayer ( shadowRadius, - 2.0f, - 2.0f, shadowColor );

    }

    /*******************Text Color Onclick*******************/

    @SuppressLint("WrongConstant")
    public void onClick_Color(View v) {

        // Same highlight handover as applyShadowColor, also done before checking for text.
        if ( lastColorView != null )
            lastColorView.setBackgroundResource ( 0 );

        lastColorView = ( CircleButton ) v;
        lastColorView.setBackgroundResource ( 2131230825 );

        if(currentTextView == null){

            hideTextTools();
            resetStyleButtons();

            Toast.makeText(this, "Please add text", Toast.LENGTH_SHORT).show();

            return;
        }

        // Every listed case replaces this fresh sticker with currentTextView before colouring it.
        TextSticker textView = new TextSticker ( getBaseContext ( ) );

        // Maps each swatch id to a colour. Five cases use Color constants and the rest parse
        // #RRGGBB strings.
        switch ( v.getId ( ) ) {

            case 2131361870:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.BLACK );
                break;

            case 2131361872:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.BLUE );
                break;

            case 2131362077:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.GREEN );
                break;

            case 2131362202:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.RED );
                break;

            case 2131362364:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.WHITE );
                break;

            case 2131361918:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#8E388E" ) );
                break;
            case 2131361919:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#f58996" ) );
                break;
            case 2131361920:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#900c3e" ) );
                break;
            case 2131361921:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#FF8000" ) );
                break;
            case 2131361922:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#F0E68C" ) );
                break;
            case 2131361923:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#97E075" ) );
                break;
            case 2131361924:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#FF83FA" ) );
                break;
            case 2131361925:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#E6CEA8" ) );
                break;
            case 2131361926:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#A56B46" ) );
                break;
            case 2131361927:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#B55239" ) );
                break;
            case 2131361928:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#FFAEB9" ) );
                break;
            case 2131361929:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#7171C6" ) );
                break;
            case 2131361930:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#8D4A43" ) );
                break;
            case 2131361931:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#75E0A3" ) );
                break;
            case 2131361932:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#91553D" ) );
                break;
            case 2131361933:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#35ABE5" ) );
                break;
            case 2131361934:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#E2BF88" ) );
                break;
            case 2131361935:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#0E7C62" ) );
                break;
            case 2131361936:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#5ADBED" ) );
                break;
            case 2131361937:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#B7B7B7" ) );
                break;
            case 2131361938:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#D435E5" ) );
                break;
            case 2131361939:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#212121" ) );
                break;
            case 2131361940:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#8E8E38" ) );
                break;
            case 2131361941:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#A035E5" ) );
                break;
            case 2131361942:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#E5502E" ) );
                break;
            case 2131361943:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#ef9a9a" ) );
                break;
            case 2131361944:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#4a148c" ) );
                break;
            case 2131361945:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#f8bbd0" ) );
                break;
            case 2131361946:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#00e5ff" ) );
                break;
            case 2131361947:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#b39ddb" ) );
                break;
            case 2131361948:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#ffea00" ) );
                break;
            case 2131361949:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#ff9800" ) );
                break;
            case 2131361950:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#00c853" ) );
                break;
            case 2131361951:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#C67171" ) );
                break;
            case 2131361952:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#f50057" ) );
                break;
            case 2131361953:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#80cbc4" ) );
                break;
            case 2131361954:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#FFA500" ) );
                break;
            case 2131361955:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#2e9f83" ) );
                break;
            case 2131361956:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#666633" ) );
                break;
            case 2131361957:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#f9a825" ) );
                break;
            case 2131361958:
                textView = currentTextView;
                if ( textView == null ) return;
                textView.setTextColor ( Color.parseColor ( "#006699" ) );
                break;
            default:
                textView.setTextColor ( 0 );
                return;
        }
    }

    /****************** Save Image onClick ********************/

    @SuppressLint("WrongConstant")
    public void saveImage ( ) {

        // Highlights the save icon and label with a colour resource. relayout turns them back to
        // white.
        saveButton.setColorFilter ( getResources ( ).getColor ( 2131099694 ) );
        saveLabel.setTextColor ( getResources ( ).getColor ( 2131099694 ) );

        // mainLayout stays hidden until relayout shows it again.
        mainLayout.setVisibility ( View.INVISIBLE );

        // Blocks the screen with a progress dialog. relayout dismisses it, which is why relayout
        // needs this field set first.
        savingDialog = ProgressDialog.show ( this , "Please Wait" , "Image is saving" );

        // A Handler created on this thread posts to its looper, so SaveImageRunnable runs here 500
        // ms later. That leaves time for the hidden state to be drawn first.
        new Handler ( ).postDelayed ( new SaveImageRunnable ( this ) , 500 );

    }

    /***************** Show the controls again once the image is saved *******************/

    final void relayout ( ) {
        // Depends on savingDialog from saveImage; calling it before any save would dereference
        // null.
        savingDialog.dismiss ( );
        mainLayout.setVisibility ( View.VISIBLE );
        saveButton.setColorFilter ( Color.WHITE );
        saveLabel.setTextColor ( Color.WHITE );
    }

    /***************** Capture canvas, save it and open the share screen *******************/

    final void captureAndShare ( ) {

        // Captures canvasLayout, the container that loadLayout fills.
        View view = findViewById ( 2131362212 );

        // The drawing cache is copied before it is disabled, because disabling it discards the
        // cached bitmap.
        view.setDrawingCacheEnabled ( true );

        Bitmap returnedBitmap = Bitmap.createBitmap ( view.getDrawingCache ( ) );
        view.setDrawingCacheEnabled ( false );

        // The cache copy only supplies the size. The saved image is a fresh ARGB_8888 bitmap that
        // the view draws into.
        Bitmap bitmap = Bitmap.createBitmap ( returnedBitmap.getWidth ( ), returnedBitmap.getHeight ( ) ,
                Bitmap.Config.ARGB_8888 );
        view.draw ( new Canvas ( bitmap ) );

        capturedBitmap = bitmap;
        saveBitmap ( capturedBitmap );
        // The file is written synchronously above, so the share screen starts after the JPEG
        // exists or after its write has failed.
        startActivity ( new Intent ( this, ShareActivity.class ) );
    }

    private void saveBitmap ( Bitmap bitmap ) {

        // The folder name comes from a string resource and sits under the external storage root.
        // The return value of mkdirs is not checked.
        File directory = new File ( Environment.getExternalStorageDirectory ( ).getAbsolutePath ( ) + "/" + getResources ( ).getString ( 2131755050 ) );
        directory.mkdirs ( );

        // Names the file after the current time to the second, in the default locale. Two saves in
        // the same second share a name, and the later one overwrites the earlier.
        SimpleDateFormat s = new SimpleDateFormat ( "yyyyMMdd_HHmmss" );
        String format = s.format ( new Date ( ) );
        String fileName = format + ".jpg";

        File file = new File ( directory, fileName );
        file.renameTo ( file );

        // Both path fields are set before the write, so they point at the expected file even if
        // writing fails.
        SavedImage.path = Environment
                .getExternalStorageDirectory ( ).getAbsolutePath ( ) + "/" + getResources ( ).getString ( 2131755050 ) + "/" + fileName;
        savedImagePath = Environment
                .getExternalStorageDirectory ( ).getAbsolutePath ( ) + "/" + getResources ( ).getString ( 2131755050 ) + "/" + fileName;
        try {

            try ( FileOutputStream out = new FileOutputStream ( file ) ) {
                // JPEG has no alpha channel, so any transparent pixels are flattened when the
                // bitmap is written.
                bitmap.compress ( Bitmap.CompressFormat.JPEG, 100, out );
                out.flush ( );
            }

            // Asks the media scanner to index the new file so that gallery apps can list it.
            Intent intent = new Intent ( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , Uri.fromFile ( file ) );
            sendBroadcast ( intent );

        }
        catch ( Exception e ) {
            // Write or broadcast failures are only printed, and the caller is not told.
            e.printStackTrace ( );
        }

    }

    /***************** Open Gallery *******************/

    public void openGallery ( View view ) {

        // Briefly highlights the gallery icon; GalleryIconResetRunnable, posted on this thread's
        // Handler, runs 500 ms later.
        galleryButton.setColorFilter ( getResources ( ).getColor ( 2131099694 ) );
        galleryLabel.setTextColor ( getResources ( ).getColor ( 2131099694 ) );

        new Handler ( ).postDelayed ( new GalleryIconResetRunnable ( this ) , 500 );

        Intent intent = new Intent ( Intent.ACTION_PICK );
        intent.setDataAndType ( Uri.parse ( Environment.getExternalStoragePublicDirectory ( Environment.DIRECTORY_PICTURES ).getPath ( ) ), "image/*" );
        // Request code 20 ties the picker result to the branch in onActivityResult.
        startActivityForResult ( intent, 20 );
    }

    /****************Disabling other extra button on select font ************/

    @SuppressLint("WrongConstant")
    public void settextfont ( View v ) {

        // The previously selected font view, or the one found in onCreate on the first call.
        TextView selectedFontTemp = selectedFontView;
        int fontStyleId = 0;
        try {
            // Rebuilds the asset font list on every call.
            fontFileNames = getAssets ( ).list ( "fonts" );
        }
        catch ( IOException e ) {
            e.printStackTrace ( );
        }

        if ( fontFileNames != null ) {
            for ( int i = 0 ; i < fontFileNames.length ; i ++ ) {
                fontFileNames[ i ] = "fonts/" + fontFileNames[ i ];
            }
        }

        // Installs a new panel listener on each call, replacing the previous one and passing it
        // the old selection.
        fontListLayout.setOnClickListener ( new FontPanelClickListener ( this , selectedFontTemp ) );

        // selectedFontView still refers to the old view at this point, so the old view loses both
        // its highlight background and its selected text colour.
        if ( selectedFontTemp != null ) {
            selectedFontTemp.setBackgroundResource ( 0 );
            selectedFontView.setTextColor ( getResources ( ).getColor ( 2131099819 ) );
        }

        // The tapped font becomes the highlighted selection even when the method then returns
        // early below.
        selectedFontView = ( TextView ) v;
        selectedFontView.setBackgroundResource ( 2131230984 );
        selectedFontView.setTextColor ( getResources ( ).getColor ( 2131099809 ) );

        // If there was no previous selection or there is no current text, the method closes the
        // tools and asks for text instead of applying a font.
        if ( selectedFontTemp == null || currentTextView == null ) {
            hideTextTools();
            resetStyleButtons();
            Toast.makeText(this, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each font view id maps to the same asset file that applyFonts uses for its preview, plus
        // a style number from 0 to 25. Unknown ids return with no change.
        switch ( v.getId ( ) ) {

            case 2131362021:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/ALGER.TTF" );
                    fontStyleId = 0;
                }
                break;

            case 2131362022:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/arialbd.ttf" );
                    fontStyleId = 1;
                }
                break;

            case 2131362033:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/remachinescript_personal_use.ttf" );
                    fontStyleId = 2;
                }
                break;

            case 2131362040:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/arizonia_regular_0.ttf" );
                    fontStyleId = 3;
                }
                break;

            case 2131362041:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/bernhc.TTF" );
                    fontStyleId = 4;
                }
                break;

            case 2131362042:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/proxima.OTF" );
                    fontStyleId = 5;
                }
                break;

            case 2131362043:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/brushsci.TTF" );
                    fontStyleId = 6;
                }
                break;

            case 2131362044:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/castelar.TTF" );
                    fontStyleId = 7;
                }
                break;

            case 2131362045:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/dancingScript-Regular.otf" );
                    fontStyleId = 8;
                }
                break;

            case 2131362046:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/forte.TTF" );
                    fontStyleId = 9;
                }
                break;

            case 2131362023:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/harangton.TTF" );
                    fontStyleId = 10;
                }
                break;

            case 2131362024:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/rage.TTF" );
                    fontStyleId = 11;
                }
                break;

            case 2131362025:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/misteral.TTF" );
                    fontStyleId = 12;
                }
                break;

            case 2131362026:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/magnet.TTF" );
                    fontStyleId = 13;
                }
                break;

            case 2131362027:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/showg.TTF" );
                    fontStyleId = 14;
                }
                break;

            case 2131362028:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_B.TTF" );
                    fontStyleId = 15;
                }
                break;

            case 2131362029:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_BI.TTF" );
                    fontStyleId = 16;
                }
                break;

            case 2131362030:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_BLAR.TTF" );
                    fontStyleId = 17;
                }
                break;

            case 2131362031:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_CB.TTF" );
                    fontStyleId = 18;
                }
                break;

            case 2131362032:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_CBI.TTF" );
                    fontStyleId = 19;
                }
                break;

            case 2131362034:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_CI.TTF" );
                    fontStyleId = 20;
                }
                break;

            case 2131362035:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_CR.TTF" );
                    fontStyleId = 21;
                }
                break;

            case 2131362036:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_I.TTF" );
                    fontStyleId = 22;
                }
                break;

            case 2131362037:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BOD_R.TTF" );
                    fontStyleId = 23;
                }
                break;

            case 2131362038:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF" );
                    fontStyleId = 24;
                }
                break;

            case 2131362039:
                if ( selectedFontTemp != null ) {
                    currentTypeface = Typeface.createFromAsset ( getAssets ( ), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf" );
                    fontStyleId = 25;
                }
                break;

            default:
                return;
        }

        // Applies the loaded typeface together with fontStyleId as its style argument.
        currentTextView.setTypefaceStyle ( currentTypeface, fontStyleId );

    }

    /*|||||||||||||||||||||||||||||| LAYOUT AND IMAGE PROCESSING FUNCTIONS |||||||||||||||||||||*/

    /************************ Resetting transforms back to Default ****************************/

    public void resetTransforms ( ) {

        // Rereads the container's declared size, because the previous layout's values no longer
        // apply.
        overlayWidth = imageContainer.getLayoutParams ( ).width;
        overlayHeight = imageContainer.getLayoutParams ( ).height;

        // Only the numeric fields are reset; topMatrix, bottomMatrix and the image views' matrices
        // keep their current values.
        topScale = 1.0f;
        minScale = 0.1f;
        topRotation = 0.0f;
        // Half the image size, the same starting offset that onCreate uses.
        topTranslateX = topImageWidth / 2.0f;
        topTranslateY = topImageHeight / 2.0f;

        bottomScale = 1.0f;
        minScale = 0.1f;
        bottomRotation = 0.0f;
        bottomTranslateX = bottomImageWidth / 2.0f;
        bottomTranslateY = bottomImageHeight / 2.0f;

    }

    /************************ Setting up Top And Bottom in ImageView ****************************/

    public void setupImageViews ( ) {

        // Activity-level lookups find the views in the layout that loadLayout just attached,
        // replacing references to the detached overlay copy.
        topImageView = ( ImageView ) findViewById ( 2131362370 );
        bottomImageView = ( ImageView ) findViewById ( 2131362018 );
        imageContainer = ( RelativeLayout ) findViewById ( 2131362335 );

        // Resets the transform fields on every layout switch, so a new layout starts from the
        // default position.
        resetTransforms ( );

        // Reads the shared bitmaps, so any saturation already applied carries over to the new
        // layout.
        topImageView.setImageBitmap ( AppApplication.resultBitmap );

        bottomImageView.setImageBitmap ( AppApplication.sourceBitmap );
        // The same listener objects are reused for each layout's views.
        topImageView.setOnTouchListener ( topTouchListener );
        bottomImageView.setOnTouchListener ( bottomTouchListener );

        bottomImageView.invalidate ( );

    }

    /***************** Saturation onSeek *******************/

    final void applySaturation ( ) {

        // Both scaled copies must still exist. After onDestroy releases them, this does nothing.
        if ( ( topBitmap != null ) && ( bottomBitmap != null ) ) {

            System.out.println ( "$$$$$$$$$$Image is not null:   F " + AppApplication.resultBitmap );
            Bitmap output , output1;

            // Progress divided by 50: 50 gives 1.0 (unchanged), 25 gives 0.5, and 0 gives
            // greyscale.
            float progress = ( float ) saturationSeek.getProgress ( ) / 50;

            // Filters from the unfiltered topBitmap and bottomBitmap rather than from the previous
            // result, so successive changes do not compound.
            output = adjustSaturation ( topBitmap, progress );
            output1 = adjustSaturation ( bottomBitmap, progress );

            // Replaces the shared bitmaps. The earlier filtered copies are left for garbage
            // collection.
            AppApplication.resultBitmap = output;
            AppApplication.sourceBitmap = output1;

            topImageView.setImageBitmap ( AppApplication.resultBitmap );
            bottomImageView.setImageBitmap ( AppApplication.sourceBitmap );

            bottomImageView.invalidate ( );
        }
    }

    /*||||||||||||||||||||||||| SATURATION CALCULATION FUNCTION |||||||||||||||||||||||||*/

    private Bitmap adjustSaturation ( Bitmap src, float value ) {

        // Allocates a new full-size ARGB_8888 bitmap on each call and draws the source into it
        // through the colour matrix. The source bitmap is left unchanged.
        Bitmap result = Bitmap.createBitmap ( src.getWidth ( ), src.getHeight ( ), Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas ( result );
        Paint paint = new Paint ( );

        ColorMatrix cm = new ColorMatrix ( );
        // setSaturation(0) gives greyscale, 1 is the identity, and values above 1 increase
        // saturation.
        cm.setSaturation ( value );

        ColorMatrixColorFilter f = new ColorMatrixColorFilter ( cm );
        paint.setColorFilter ( f );
        canvas.drawBitmap ( src, 0, 0, paint );

        return result;
    }

    /*
    * Gets the file path for the given URI. Media document URIs are resolved
    * through the image media store; content URIs are queried directly and
    * file URIs return their path.
    */

    public static String getFilePathFromUri ( Context context , Uri uri ) {
        // API level 19 and above can return document-provider URIs, which need the special
        // handling below.
        final boolean isKitKat = Build.VERSION.SDK_INT >= 19;

        String filePath = null;
        Uri contentUri = null;

        Log.i ( "URI", "" + uri );
        String uriString = "" + uri;

        // Splits the last path segment at "%3A", the URL-encoded colon. For example,
        // "image%3A1234" gives the type "image" and the id "1234".
        if ( isKitKat && uriString.contains ( "media.documents" ) ) {
            String[] segments = uriString.split ( "/" );
            final String[] split = segments[ segments.length - 1 ].split ( "%3A" );
            final String type = split[ 0 ];

            // Only image documents get a content URI; for video and audio it stays null. The query
            // then fails, and the catch in queryDataColumn returns null.
            if ( "image".equals ( type ) ) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            else if ( "video".equals ( type ) ) {
                // video documents are not resolved
            }
            else if ( "audio".equals ( type ) ) {
                // audio documents are not resolved
            }

            // Looks up the row whose _id matches the document id and returns its data column.
            return queryDataColumn ( context , contentUri , "_id=?" , new String[] {split[ 1 ]} );
        }

        // using URI type is content
        if ( "content".equalsIgnoreCase ( uri.getScheme ( ) ) ) {
            filePath = queryDataColumn ( context , uri , null , null );
        }
        // using URI type is Files
        else if ( "file".equalsIgnoreCase ( uri.getScheme ( ) ) ) {
            filePath = uri.getPath ( );
        }
        return filePath;
    }

    /*
    * Get the value of the data column for this Uri. A failed query gives null.
    */
    public static String queryDataColumn ( Context context , Uri uri ,
                                           String selection , String[] selectionArgs ) {
        // MediaStore's DATA column holds the file path, which is what both callers want.
        String contColumn = MediaStore.Images.ImageColumns.DATA;

        try ( Cursor cursor = context.getContentResolver ( ).query ( uri ,
                    new String[] {contColumn} , selection , selectionArgs ,
                    null ) ) {
            // The cursor is closed on every path, and an empty result gives null.
            if ( cursor != null && cursor.moveToFirst ( ) ) {
                // getColumnIndexOrThrow throws when the provider lacks the column; the catch below
                // turns that into null.
                return cursor.getString ( cursor.getColumnIndexOrThrow ( contColumn ) );
            }
            return null;
        }
        catch ( Throwable e ) {
            e.printStackTrace ( );
            return null;
        }
    }

    /***************** FUNCTION TO DELETE CACHE *******************/

    public static void clearCache ( Context context ) {

        // Deletes the app cache directory itself along with its contents. deleteRecursive's result
        // is discarded, so a partial delete goes unnoticed.
        try {

            deleteRecursive ( context.getCacheDir ( ) );

        }
        catch ( Exception ignored ) {
        }

    }



    /*|||||||||||||||||||||||||||||||||||| AsyncTasks |||||||||||||||||||||||||||||||||||*/

    /***************** For loading Layout while saving Output *******************/

    class LoadImageTask extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the enclosing activity in a field for code that receives this task.
         */
        final SecondActivity activity = SecondActivity.this;

        @Override
        public Void doInBackground ( Void... voids ) {

            // The background thread only posts RelayoutRunnable, so its work runs on the UI
            // thread.
            runOnUiThread ( new RelayoutRunnable ( this ) );
            // There is no result to return, because the task's result type is Void.
            return null;

        }

    }

}
