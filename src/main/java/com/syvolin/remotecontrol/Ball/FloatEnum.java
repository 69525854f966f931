package com.syvolin.remotecontrol.Ball;

/**
 * The two float views. Their names are the tags in YYFloatViewSDK and part of the DataUtil keys.
 */
public enum FloatEnum {
    /**
     * toString gives the constant name, so renaming one changes its tag and its saved keys.
     */
    FaceView, BallView
}
