/*
 * Shows a single tall guide image from the app's assets in a scrollable LongImageView. It first
 * reads only the image size, then decodes the full area of that size through a BitmapRegionDecoder
 * in RGB_565 and hands the bitmap to the view.
 */
package com.talletra.octopus.view.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.talletra.octopus.R;
import com.talletra.octopus.customview.LongImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * APP 的帮助引导页
 **/
public class AppGuideActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.background)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
        setContentView(R.layout.activity_app_guide);

        Toolbar toolbar = findViewById(2131296577);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LongImageView imageView = findViewById(R.id.imageview);
        AssetManager assetManager = getAssets();
        try (InputStream is = assetManager.open("guide" + ".jpg");
             InputStream regionIs = assetManager.open("guide" + ".jpg")) {
            // 先只读取图片尺寸
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Only outWidth and outHeight are filled, and no pixel memory is allocated in this
            // pass.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opt);
            int imageWidth = opt.outWidth;
            int imageHeight = opt.outHeight;
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(regionIs, false);
            opt = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 1080 by 8000 image
            // takes about 17 MB rather than 35 MB.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            // The rectangle spans the whole image, so the entire picture is decoded into one
            // bitmap.
            Bitmap bm = decoder.decodeRegion(new Rect(0, 0, imageWidth, imageHeight), opt);
            decoder.recycle();
            imageView.setBitmap(bm);
            imageView.setNeedSlide(true);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private void onBackClicked(View v) {
        finish();
    }
}
