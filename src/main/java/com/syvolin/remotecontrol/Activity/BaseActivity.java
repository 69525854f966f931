/*
 * Registers each subclass activity with the MyApp singleton in onCreate, right after the
 * framework's own creation step.
 */
package com.syvolin.remotecontrol.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syvolin.remotecontrol.AD.MyApp;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApp.getInstance().addActivity(this);
    }
}
