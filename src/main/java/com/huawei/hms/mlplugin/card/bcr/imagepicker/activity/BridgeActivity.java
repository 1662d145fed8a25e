/*
 * Opens the image picker as soon as it is created, then reads one bank card from the
 * chosen image and returns it to its caller as an activity result. The picked path comes back
 * through onActivityResult, is decoded and scaled down, and is passed synchronously to an analyzer
 * from MLCardAnalyzerFactory. A card with return code 0 goes into the result intent with its
 * number, expiry and two bitmaps. Cancel paths set RESULT_CANCELED with a capture action extra: 32
 * for the close button and the back key, 16 for a tap on the backdrop or a failed pick.
 * A picture from which no card is read ends with RESULT_FIRST_USER.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.R;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.ImagePicker;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.ImageUtils;
import com.huawei.hms.mlsdk.card.MLCardAnalyzerFactory;
import com.huawei.hms.mlsdk.card.bcr.MLBankCard;
import com.huawei.hms.mlsdk.card.bcr.MLBcrAnalyzer;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

public class BridgeActivity extends BaseActivity {
    private MLBcrAnalyzer analyzer;

    @Override
    public int getLayoutId() {
        return R.layout.mlkit_bcr_activity_bridge;
    }

    @Override
    public void initViews() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("com.huawei.hms.capture.ACTION", 32);
                setResult(RESULT_CANCELED, intent);
                finishWithTransition(false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        startCapture();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("com.huawei.hms.capture.ACTION", 32);
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the finger-up event dismisses the activity, and returning true consumes every touch
        // event.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent();
            intent.putExtra("com.huawei.hms.capture.ACTION", 16);
            setResult(RESULT_CANCELED, intent);
            finishWithTransition(true);
        }
        return true;
    }

    private void finishWithTransition(boolean hasAnim) {
        // Calls super.finish directly; the fade has to be set right after finishing for it to take
        // effect.
        super.finish();
        if (hasAnim) {
            overridePendingTransition(R.anim.mlkit_bcr_bridge_fade_in, R.anim.mlkit_bcr_bridge_fade_out);
        }
    }

    public void startCapture() {
        // The loader from the capture config is handed to the picker, whose adapters use it to
        // draw thumbnails.
        ImagePicker.getInstance()
                .setShowCamera(true)
                .setImageLoader(MLBcrCapture.getInstance().getConfig().getImageLoader())
                .start(this, 256);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so any result other than OK, including backing out of the
        // picker, cancels this activity with action 16.
        if (resultCode != RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("com.huawei.hms.capture.ACTION", 16);
            setResult(RESULT_CANCELED, intent);
            finishWithTransition(false);
            return;
        }

        // The picker returns the chosen file path under this extra key.
        String path = data.getStringExtra("mlplugin.imagepicker");
        Bitmap bitmap = decodeImage(path);
        recognizeCard(bitmap);
    }

    private Bitmap decodeImage(String path) {
        final int targetWidth = 1080;
        final int targetHeight = 1920;
        // Decoded against a 1080 by 1920 target, then passed with 512 to ImageUtils.scaleBitmap;
        // recognizeCard checks the result for null.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, targetWidth, targetHeight);
        bitmap = ImageUtils.scaleBitmap(bitmap, 512);
        return bitmap;
    }

    private void recognizeCard(Bitmap bitmap) {
        if (bitmap == null) {
            finishWithFailure();
            return;
        }
        // A new analyzer is made for each recognition and kept in the field so that onDestroy can
        // stop it.
        analyzer = MLCardAnalyzerFactory.getInstance().getBcrAnalyzer();
        MLFrame mlFrame = MLFrame.fromBitmap(bitmap);
        SparseArray<MLBankCard> rets = analyzer.analyseFrame(mlFrame);
        if (rets != null && rets.size() > 0) {
            MLBankCard result = rets.valueAt(0);
            SmartLog.i("BridgeActivity", "recognize result = " + result.getRetCode());
            // A non-zero code, like a null bitmap or an empty result, ends with the failure result.
            if (result.getRetCode() != MLBankCard.SUCCESS) {
                finishWithFailure();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("number", result.getNumber());
            intent.putExtra("expire", result.getExpire());
            intent.putExtra("originalBitmap", result.getOriginalBitmap());
            intent.putExtra("numberBitmap", result.getNumberBitmap());
            setResult(RESULT_OK, intent);
            finishWithTransition(false);
            return;
        }
        finishWithFailure();
    }

    private void finishWithFailure() {
        // No card was read from the picture.
        setResult(RESULT_FIRST_USER);
        finishWithTransition(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (analyzer != null) {
            // Stops the analyzer made in recognizeCard; clearing the field keeps it from being
            // stopped twice.
            analyzer.stop();
            analyzer = null;
        }
    }
}
