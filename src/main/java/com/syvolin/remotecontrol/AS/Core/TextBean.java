package com.syvolin.remotecontrol.AS.Core;

/**
 * A node found on screen, held as the centre of its bounds, where a tap lands.
 */
public class TextBean {
    /**
     * Screen coordinates, in the form clickXY takes.
     */
    private int mClickX;
    private int mClickY;

    public TextBean(int clickX, int clickY) {
        mClickX = clickX;
        mClickY = clickY;
    }

    public int getClickX() {
        return mClickX;
    }

    public int getClickY() {
        return mClickY;
    }
}
