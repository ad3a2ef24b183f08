/*
 * Stand-in for the safeguard library's activity, which is not served by any registry here: an
 * AppCompatActivity that hands its create and destroy steps to onCreateSafeguarded and
 * onDestroySafeguarded.
 */
package com.plusedroid.safeguard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class SafeguardedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateSafeguarded(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        onDestroySafeguarded();
        super.onDestroy();
    }

    protected abstract void onCreateSafeguarded(@Nullable Bundle savedInstanceState);

    protected abstract void onDestroySafeguarded();
}
