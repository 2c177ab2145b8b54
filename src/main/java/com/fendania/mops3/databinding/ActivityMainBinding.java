/*
 * Wraps an inflated activity_main layout so callers reach its views through typed final fields
 * instead of repeated id lookups. The inflate overloads build the view tree from
 * R.layout.activity_main and pass its root to bind. bind resolves every child by id once, in a
 * fixed order, and hands them all to the private constructor. Construction either yields a binding
 * with all fields set or ends in an exception naming the first id not found, so no field is left
 * null. The root is kept and returned from getRoot as the view to display or attach.
 */
package com.fendania.mops3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendania.mops3.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Same object as the root: bind casts the root view itself to fill this field instead of
     * looking it up by id.
     */
    @NonNull
    public final RelativeLayout activityMain;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewStartStop;

    @NonNull
    public final ImageView imgLicznikZadan;

    @NonNull
    public final ImageView imgListaZadan;

    @NonNull
    public final ImageView imgPermission1;

    @NonNull
    public final ImageView imgPermission2;

    @NonNull
    public final ImageView imgPermission3;

    @NonNull
    public final TextView kropka;

    @NonNull
    public final ProgressBar progressBarCircle;

    @NonNull
    public final Spinner spinnerPodopieczni;

    @NonNull
    public final TextView textStartStop;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textUUID;

    @NonNull
    public final TextView textViewTime;

    @NonNull
    public final TextView txtLicznikZadan;

    @NonNull
    public final TextView txtPosition;

    /**
     * Top of the inflated tree, returned by getRoot; it must be a RelativeLayout or the casts in
     * bind fail.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityMain,
            @NonNull ImageView imageView, @NonNull ImageView imageViewStartStop,
            @NonNull ImageView imgLicznikZadan, @NonNull ImageView imgListaZadan,
            @NonNull ImageView imgPermission1, @NonNull ImageView imgPermission2,
            @NonNull ImageView imgPermission3, @NonNull TextView kropka,
            @NonNull ProgressBar progressBarCircle, @NonNull Spinner spinnerPodopieczni,
            @NonNull TextView textStartStop, @NonNull TextView textStatus, @NonNull TextView textUUID,
            @NonNull TextView textViewTime, @NonNull TextView txtLicznikZadan,
            @NonNull TextView txtPosition) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.imageView = imageView;
        this.imageViewStartStop = imageViewStartStop;
        this.imgLicznikZadan = imgLicznikZadan;
        this.imgListaZadan = imgListaZadan;
        this.imgPermission1 = imgPermission1;
        this.imgPermission2 = imgPermission2;
        this.imgPermission3 = imgPermission3;
        this.kropka = kropka;
        this.progressBarCircle = progressBarCircle;
        this.spinnerPodopieczni = spinnerPodopieczni;
        this.textStartStop = textStartStop;
        this.textStatus = textStatus;
        this.textUUID = textUUID;
        this.textViewTime = textViewTime;
        this.txtLicznikZadan = txtLicznikZadan;
        this.txtPosition = txtPosition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, while
        // the parent still supplies layout params; attaching by hand afterwards lets bind receive
        // that root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by id and builds the binding, or throws if any is
     * absent.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // Lookups run in field order and stop at the first null, so if both imgPermission2 and
        // kropka were absent only imgPermission2 would be reported.
        missingId: {
            // The cast comes before any lookup: a root that is not a RelativeLayout raises
            // ClassCastException here, not the missing-view error.
            RelativeLayout activityMain = (RelativeLayout) rootView;

            id = R.id.imageView;
            // findChildViewById searches beneath the root and returns null when no descendant has
            // the id; the result takes the declared type, so a view of another class under this id
            // fails with ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageViewStartStop;
            ImageView imageViewStartStop = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStartStop == null) {
                break missingId;
            }

            id = R.id.imgLicznikZadan;
            ImageView imgLicznikZadan = ViewBindings.findChildViewById(rootView, id);
            if (imgLicznikZadan == null) {
                break missingId;
            }

            id = R.id.imgListaZadan;
            ImageView imgListaZadan = ViewBindings.findChildViewById(rootView, id);
            if (imgListaZadan == null) {
                break missingId;
            }

            id = R.id.imgPermission1;
            ImageView imgPermission1 = ViewBindings.findChildViewById(rootView, id);
            if (imgPermission1 == null) {
                break missingId;
            }

            id = R.id.imgPermission2;
            ImageView imgPermission2 = ViewBindings.findChildViewById(rootView, id);
            if (imgPermission2 == null) {
                break missingId;
            }

            id = R.id.imgPermission3;
            ImageView imgPermission3 = ViewBindings.findChildViewById(rootView, id);
            if (imgPermission3 == null) {
                break missingId;
            }

            id = R.id.kropka;
            TextView kropka = ViewBindings.findChildViewById(rootView, id);
            if (kropka == null) {
                break missingId;
            }

            id = R.id.progressBarCircle;
            ProgressBar progressBarCircle = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCircle == null) {
                break missingId;
            }

            id = R.id.spinnerPodopieczni;
            Spinner spinnerPodopieczni = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPodopieczni == null) {
                break missingId;
            }

            id = R.id.textStartStop;
            TextView textStartStop = ViewBindings.findChildViewById(rootView, id);
            if (textStartStop == null) {
                break missingId;
            }

            id = R.id.textStatus;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.textUUID;
            TextView textUUID = ViewBindings.findChildViewById(rootView, id);
            if (textUUID == null) {
                break missingId;
            }

            id = R.id.textViewTime;
            TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewTime == null) {
                break missingId;
            }

            id = R.id.txtLicznikZadan;
            TextView txtLicznikZadan = ViewBindings.findChildViewById(rootView, id);
            if (txtLicznikZadan == null) {
                break missingId;
            }

            id = R.id.txtPosition;
            TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtPosition == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; rootView is passed twice, as the
            // root and as activityMain.
            return new ActivityMainBinding((RelativeLayout) rootView, activityMain, imageView,
                    imageViewStartStop, imgLicznikZadan, imgListaZadan, imgPermission1,
                    imgPermission2, imgPermission3, kropka, progressBarCircle, spinnerPodopieczni,
                    textStartStop, textStatus, textUUID, textViewTime, txtLicznikZadan, txtPosition);
        }
        // Turns the numeric id into its package:id/name form, so a missing textUUID gives a
        // message ending in id/textUUID.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need not declare it; nothing in bind catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
