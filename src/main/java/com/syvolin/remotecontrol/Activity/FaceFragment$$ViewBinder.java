/*
 * Binds the views of a FaceFragment layout to its fields and routes their clicks to it, in the
 * form ButterKnife's ViewBinder interface expects. bind looks up each id in source through the
 * finder, which fails on a missing required view. It casts each view into the matching field and,
 * for four of the seven views, installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind nulls the same seven fields, so the fragment keeps no view
 * references once its view is torn down.
 */
package com.syvolin.remotecontrol.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.remotecontrol.R;

public class FaceFragment$$ViewBinder<T extends FaceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_lmiot_title_bar, "field 'mIdTitleBarView'");
        // The string arguments name the field and method only for the error message raised when a
        // view is missing or has the wrong type.
        target.mIdTitleBarView = finder.castView(view, R.id.id_lmiot_title_bar, "field 'mIdTitleBarView'");
        view = finder.findRequiredView(source, R.id.id_zan, "field 'mIdZan' and method 'onViewClicked'");
        target.mIdZan = finder.castView(view, R.id.id_zan, "field 'mIdZan'");
        // The debouncing listener drops clicks that follow too closely on an earlier one, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_permission_dialog_layout, "field 'mIdPermissionDialogLayout'");
        target.mIdPermissionDialogLayout = finder.castView(view, R.id.id_permission_dialog_layout, "field 'mIdPermissionDialogLayout'");
        view = finder.findRequiredView(source, R.id.id_tip_layout, "field 'mIdTipLayout' and method 'onViewClicked'");
        target.mIdTipLayout = finder.castView(view, R.id.id_tip_layout, "field 'mIdTipLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
        target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
        view = finder.findRequiredView(source, R.id.id_start_face, "field 'mIdStartFace' and method 'onViewClicked'");
        target.mIdStartFace = finder.castView(view, R.id.id_start_face, "field 'mIdStartFace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_stop_face, "field 'mIdStopFace' and method 'onViewClicked'");
        target.mIdStopFace = finder.castView(view, R.id.id_stop_face, "field 'mIdStopFace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Must clear every field that bind assigns, so a newly bound field needs a matching line
        // here.
        target.mIdTitleBarView = null;
        target.mIdZan = null;
        target.mIdPermissionDialogLayout = null;
        target.mIdTipLayout = null;
        target.mIdListview = null;
        target.mIdStartFace = null;
        target.mIdStopFace = null;
    }
}
