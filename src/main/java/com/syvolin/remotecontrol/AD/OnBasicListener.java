package com.syvolin.remotecontrol.AD;

/**
 * One result: success and a text (the entered value, or a message).
 */
public interface OnBasicListener {
    /**
     * ADSDK passes only isSuc on to its OnADFinishListener.
     */
    void result(boolean isSuc, String document);
}
