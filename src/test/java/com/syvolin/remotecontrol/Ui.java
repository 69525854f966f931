package com.syvolin.remotecontrol;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** View lookups for the screen tests: by shown text, in a dialog, in an adapter's rows. */
final class Ui {
    /**
     * Depth-first, whole-text match; the first hit in child order wins, and null if none.
     */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest view that handles clicks, from the one showing text upwards. */
    static void click(View root, String text) {
        // A missing text, or no click listener up to the top, throws here rather than returning.
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static Dialog dialog() {
        // May return a dialog already dismissed.
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(String text) {
        click(dialog().getWindow().getDecorView(), text);
    }

    /** The row of an adapter view whose TextView id shows text (built by the adapter itself). */
    static View row(AdapterView<?> list, int textId, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes each call build a new row.
            View row = adapter.getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + text);
    }
}
