/*
 * The capture screen that MLBcrCapture.captureFrame starts. It shows the camera preview through
 * CameraManager and asks for one preview frame at a time; each frame goes, turned upright, to the
 * card analyzer on a worker thread, until a card number is read. The album button reads the card
 * from a picture instead, through BridgeActivity. The outcome goes back through the MLBcrCapture
 * singleton (state 0 success, -2 canceled, -1 failure) and this screen closes.
 */
package com.huawei.hms.mlplugin.card.bcr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huawei.hms.mlplugin.card.bcr.camera.CameraManager;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.TaskExecutor;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.activity.BridgeActivity;
import com.huawei.hms.mlplugin.card.bcr.util.DisplayUtils;
import com.huawei.hms.mlsdk.card.MLCardAnalyzerFactory;
import com.huawei.hms.mlsdk.card.bcr.MLBankCard;
import com.huawei.hms.mlsdk.card.bcr.MLBcrAnalyzer;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.io.IOException;

/**
 * Registers itself as the surface callback to learn when the preview surface exists, and is passed
 * to CameraManager.open as the size listener so the preview view can be resized to the chosen
 * camera size.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, SizeChangeListener {
    private static final String TAG = "CaptureActivity";
    /**
     * Message codes the main-thread handler tells apart: a preview frame to read, or that the next
     * autofocus is due.
     */
    private static final int WHAT_FRAME = 1;
    private static final int WHAT_FOCUS = 2;
    /**
     * Request code matched in onActivityResult; results for other request codes are ignored there.
     */
    private static final int REQUEST_ALBUM = 4096;
    /**
     * Intent extra in BridgeActivity's canceled result that says which action closed it.
     */
    private static final String EXTRA_ACTION = "com.huawei.hms.capture.ACTION";
    /**
     * BridgeActivity's cancel action for its close button and the back key.
     */
    private static final int ACTION_CLOSE = 32;

    private CameraManager cameraManager;
    private MLBcrAnalyzer analyzer;
    private SurfaceView surfaceView;
    private ImageView flashButton;
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume uses it to open the camera at once
     * when the surface outlived a pause.
     */
    private boolean hasSurface;

    /**
     * Runs on the main thread and expects a frame message to carry the frame bytes in obj and the
     * frame's width and height in arg1 and arg2.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_FRAME) {
                recognizeFrame((byte[]) msg.obj, msg.arg1, msg.arg2);
            } else if (msg.what == WHAT_FOCUS) {
                // Each focus request yields at most one message, so asking again here keeps
                // focusing in a loop, about 1.5 s after each focus ends, until onPause drops the
                // pending messages.
                cameraManager.requestAutoFocus(this, WHAT_FOCUS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ORIENTATION_AUTO matches neither branch, so the screen then follows the device.
        int orientation = MLBcrCapture.getInstance().getConfig().getOrientation();
        if (orientation == MLBcrCaptureConfig.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == MLBcrCaptureConfig.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.mlkit_bcr_activity_capture);
        surfaceView = findViewById(R.id.surface_view);
        flashButton = findViewById(R.id.flash);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlash();
            }
        });
        findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CaptureActivity.this, BridgeActivity.class), REQUEST_ALBUM);
            }
        });
        cameraManager = new CameraManager(this);
        // The analyzer lives as long as the screen and is stopped in onDestroy, while the camera
        // is opened and closed with each resume and pause.
        analyzer = MLCardAnalyzerFactory.getInstance().getBcrAnalyzer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A surface kept across a pause fires no new surfaceCreated, so the camera has to be
        // opened here.
        if (hasSurface) {
            startCamera(surfaceView.getHolder());
        } else {
            // The camera opens when the preview surface exists.
            surfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Pending frame and focus messages are dropped first, so none reaches the camera after it
        // is closed below.
        handler.removeCallbacksAndMessages(null);
        cameraManager.stopPreview();
        cameraManager.close();
        // Only an unused callback is removed; while a surface exists the callback stays, so
        // surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        analyzer.stop();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for one surface.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startCamera(SurfaceHolder holder) {
        try {
            cameraManager.open(holder, this);
        } catch (IOException | RuntimeException e) {
            SmartLog.e(TAG, "camera open failed: " + e);
            // A camera that cannot open fails the whole capture and closes the screen.
            report(-1);
            return;
        }
        cameraManager.setCameraDisplayOrientation(this, 0, cameraManager.getCamera());
        cameraManager.startPreview();
        // Asks for the first frame only; each later frame is asked for by onFrameRecognized, so at
        // most one frame is being analyzed at a time.
        cameraManager.requestPreviewFrame(handler, WHAT_FRAME);
        // Starts the focus loop that the handler keeps going.
        cameraManager.requestAutoFocus(handler, WHAT_FOCUS);
    }

    /**
     * Keeps the preview's shape: the surface is as wide as the screen, and in portrait the camera
     * image is shown turned by a quarter.
     */
    @Override
    public void onSizeChanged(int width, int height) {
        Point screen = cameraManager.getScreenResolution();
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = screen.x;
        // Preview sizes have the long side as width, so in portrait the ratio is flipped: a
        // 1280x720 preview on a 1080-wide portrait screen gives 1080*1280/720 = 1920, and on a
        // 1920-wide landscape screen 1920*720/1280 = 1080. Multiplying before dividing keeps the
        // integer result exact for such sizes.
        params.height = DisplayUtils.isLandscape(this) ? screen.x * height / width : screen.x * width / height;
        surfaceView.setLayoutParams(params);
    }

    private void toggleFlash() {
        cameraManager.toggleFlash();
        boolean landscape = DisplayUtils.isLandscape(this);
        // The icon is picked after toggling, from the new flash state and the current orientation.
        if (cameraManager.isFlashOn()) {
            flashButton.setImageResource(landscape ? R.drawable.mlkit_bcr_flashon_lan : R.drawable.mlkit_bcr_flashon_por);
        } else {
            flashButton.setImageResource(landscape ? R.drawable.mlkit_bcr_flash_lan : R.drawable.mlkit_bcr_flash_por);
        }
    }

    private void recognizeFrame(final byte[] data, final int width, final int height) {
        // Rotation is read on the main thread, before the frame goes to the worker.
        final int rotation = cameraManager.getDisplayRotation();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Analysis blocks the worker thread; the result goes back to the main thread for
                // the UI and camera calls.
                final SparseArray<MLBankCard> cards = analyzer.analyseFrame(
                        MLFrame.fromBitmap(toUprightBitmap(data, width, height, rotation)));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onFrameRecognized(cards);
                    }
                });
            }
        });
    }

    private void onFrameRecognized(SparseArray<MLBankCard> cards) {
        // The screen may have closed while the frame was analyzed; a second report, or asking a
        // closed camera for a frame, is skipped then.
        if (isFinishing()) {
            return;
        }
        // Only the first card in the result is looked at, and only a SUCCESS return code counts as
        // read.
        if (cards.size() > 0 && cards.valueAt(0).getRetCode() == MLBankCard.SUCCESS) {
            MLBankCard card = cards.valueAt(0);
            reportCard(card.getNumber(), card.getExpire(), card.getOriginalBitmap(), card.getNumberBitmap());
        } else {
            // No number in this frame: ask for the next one (nothing comes while preview is stopped).
            cameraManager.requestPreviewFrame(handler, WHAT_FRAME);
        }
    }

    /**
     * The grey picture of an NV21 frame (its first width * height bytes are the luma), turned
     * clockwise by rotation degrees as the preview is shown.
     */
    private static Bitmap toUprightBitmap(byte[] nv21, int width, int height, int rotation) {
        // Only 90 and 270 swap the sides; any rotation other than 90, 180 and 270 leaves the
        // picture as it is.
        boolean quarter = rotation == 90 || rotation == 270;
        int outWidth = quarter ? height : width;
        int outHeight = quarter ? width : height;
        // width * height also equals outWidth * outHeight, so one buffer fits any rotation.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The mask turns the signed byte into 0..255.
                int luma = nv21[y * width + x] & 0xff;
                int outX;
                int outY;
                // For 90 degrees clockwise a pixel (x, y) moves to (height - 1 - y, x): in a 4x2
                // frame, (0, 0) goes to (1, 0), the top right of the 2x4 result.
                if (rotation == 90) {
                    outX = height - 1 - y;
                    outY = x;
                } else if (rotation == 180) {
                    outX = width - 1 - x;
                    outY = height - 1 - y;
                } else if (rotation == 270) {
                    outX = y;
                    outY = width - 1 - x;
                } else {
                    outX = x;
                    outY = y;
                }
                // Copies the luma into red, green and blue under full alpha; luma 0x80 gives
                // 0xff808080.
                pixels[outY * outWidth + outX] = 0xff000000 | luma * 0x010101;
            }
        }
        return Bitmap.createBitmap(pixels, outWidth, outHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // A picture read as a card takes the same path as a read frame, with the fields taken
            // from BridgeActivity's result.
            reportCard(data.getStringExtra("number"), data.getStringExtra("expire"),
                    data.getParcelableExtra("originalBitmap"), data.getParcelableExtra("numberBitmap"));
        } else if (resultCode == RESULT_FIRST_USER) {
            // BridgeActivity read no card from the picture.
            report(-1);
        } else if (data != null && data.getIntExtra(EXTRA_ACTION, 0) == ACTION_CLOSE) {
            report(-2);
        }
        // Otherwise (no picture chosen) the preview goes on.
    }

    @Override
    public void onBackPressed() {
        // Does not call super: report closes the screen after telling the caller the capture was
        // canceled.
        report(-2);
    }

    private void reportCard(String number, String expire, Bitmap originalBitmap, Bitmap numberBitmap) {
        MLBcrCaptureResult result = new MLBcrCaptureResult();
        result.setNumber(number);
        result.setExpire(expire);
        result.setOriginalBitmap(originalBitmap);
        result.setNumberBitmap(numberBitmap);
        BankCardTypeDepot depot = BankCardTypeDepot.getInstance();
        depot.init(this);
        BankCardType type = depot.findByNumber(number);
        // With no matching type, the result keeps only the number, expiry and bitmaps.
        if (type != null) {
            result.setIssuer(type.getIssuer());
            result.setType(type.getType());
        }
        MLBcrCapture.getInstance().setResult(result);
        report(0);
    }

    /**
     * Hands the state (0 success, -2 canceled, -1 failure) to the caller's callback and closes.
     */
    private void report(int state) {
        MLBcrCapture capture = MLBcrCapture.getInstance();
        // The state is set before dispatch, and finish follows every report.
        capture.setState(state);
        capture.dispatchResult();
        finish();
    }
}
