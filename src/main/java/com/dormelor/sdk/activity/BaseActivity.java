package com.dormelor.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The SDK's screens: onCreate sets the layout, then reads the intent (initData), then binds the views (initView).
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        initData();
        initView();
    }

    public abstract int setLayoutId();

    public abstract void initData();

    public abstract void initView();
}
