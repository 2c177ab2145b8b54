/*
 * Binds the report_title_bar layout to typed fields, with the same four views as the custom title
 * bar: close caption, close-button container, opcje caption and title. The inflate overloads build
 * the tree and pass its root to bind. bind finds each view by id in that order and calls the
 * private constructor only when none is missing. Otherwise it throws, naming the first absent id,
 * so a binding never holds a null field.
 */
package com.fendania.mops3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendania.mops3.R;

public final class ReportTitleBarBinding implements ViewBinding {

    @NonNull
    public final TextView closeButtonCaption;

    @NonNull
    public final LinearLayout closeButtonLayout;

    @NonNull
    public final TextView opcjeButtonCaption;

    @NonNull
    public final TextView title;

    /**
     * Returned by getRoot; this is the view given to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ReportTitleBarBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView closeButtonCaption, @NonNull LinearLayout closeButtonLayout,
            @NonNull TextView opcjeButtonCaption, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButtonCaption = closeButtonCaption;
        this.closeButtonLayout = closeButtonLayout;
        this.opcjeButtonCaption = opcjeButtonCaption;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root, not the parent, which is what bind
        // expects; attachToParent true then adds it manually and needs a non-null parent.
        View root = inflater.inflate(R.layout.report_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportTitleBarBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // id tracks the lookup in progress, so the error names the first missing view; with
        // closeButtonCaption and title both absent, only closeButtonCaption is reported.
        missingId: {
            id = R.id.closeButtonCaption;
            TextView closeButtonCaption = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonCaption == null) {
                break missingId;
            }

            id = R.id.closeButtonLayout;
            LinearLayout closeButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonLayout == null) {
                break missingId;
            }

            id = R.id.opcjeButtonCaption;
            TextView opcjeButtonCaption = ViewBindings.findChildViewById(rootView, id);
            if (opcjeButtonCaption == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even after
            // all four lookups succeeded.
            return new ReportTitleBarBinding((RelativeLayout) rootView, closeButtonCaption,
                    closeButtonLayout, opcjeButtonCaption, title);
        }
        // Resolves the id to its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
