package com.huawei.hms.mlplugin.card.bcr.imagepicker.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the image picker's screens: shows the layout from getLayoutId, then lets initViews set up
 * its views, both within onCreate.
 */
public abstract class BaseActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();
}
