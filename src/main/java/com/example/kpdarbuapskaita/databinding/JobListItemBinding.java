/*
 * Binds the job_list_item layout to typed fields, so each row's views are reached without repeated
 * id lookups. Inflation goes through inflate, which hands the new root to bind. bind finds
 * thirteen required children in a fixed order. It then either passes them all to the private
 * constructor or throws, naming the first id that was missing.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

/**
 * Binding class for rendering job item inside job list.
 */
public final class JobListItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * Typed as ImageView although its id reads checkBox2, so it exposes no checked state; only
     * ImageView methods are available through this field.
     */
    @NonNull public final ImageView checkBox2;

    /**
     * cl2images and cl3images are separate ConstraintLayout containers. bind searches the whole
     * tree below the root for every warning ImageView, so those fields are set directly whether or
     * not an image sits inside one of these containers.
     */
    @NonNull public final ConstraintLayout cl2images;

    @NonNull public final ConstraintLayout cl3images;

    /**
     * imageViewJobWarning and the five numbered variants are six independent ImageView fields.
     * This class sets no image or visibility on any of them.
     */
    @NonNull public final ImageView imageViewJobWarning;

    @NonNull public final ImageView imageViewJobWarning21;

    @NonNull public final ImageView imageViewJobWarning22;

    @NonNull public final ImageView imageViewJobWarning31;

    @NonNull public final ImageView imageViewJobWarning32;

    @NonNull public final ImageView imageViewJobWarning33;

    /**
     * The four TextView fields are only located here; any text they show is set by the code using
     * the binding.
     */
    @NonNull public final TextView textViewCount;

    @NonNull public final TextView textViewJobTitleJobItem;

    @NonNull public final TextView textViewRouteCords;

    @NonNull public final TextView textViewUnits;

    /**
     * The parameter order must match the argument list in bind. With runs of same-typed ImageView
     * and TextView parameters, a swap would still compile but bind views to the wrong fields.
     */
    private JobListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBox2,
            @NonNull ConstraintLayout cl2images, @NonNull ConstraintLayout cl3images,
            @NonNull ImageView imageViewJobWarning, @NonNull ImageView imageViewJobWarning21,
            @NonNull ImageView imageViewJobWarning22, @NonNull ImageView imageViewJobWarning31,
            @NonNull ImageView imageViewJobWarning32, @NonNull ImageView imageViewJobWarning33,
            @NonNull TextView textViewCount, @NonNull TextView textViewJobTitleJobItem,
            @NonNull TextView textViewRouteCords, @NonNull TextView textViewUnits) {
        this.rootView = rootView;
        this.checkBox2 = checkBox2;
        this.cl2images = cl2images;
        this.cl3images = cl3images;
        this.imageViewJobWarning = imageViewJobWarning;
        this.imageViewJobWarning21 = imageViewJobWarning21;
        this.imageViewJobWarning22 = imageViewJobWarning22;
        this.imageViewJobWarning31 = imageViewJobWarning31;
        this.imageViewJobWarning32 = imageViewJobWarning32;
        this.imageViewJobWarning33 = imageViewJobWarning33;
        this.textViewCount = textViewCount;
        this.textViewJobTitleJobItem = textViewJobTitleJobItem;
        this.textViewRouteCords = textViewRouteCords;
        this.textViewUnits = textViewUnits;
    }

    /**
     * Returns the view given to bind, already narrowed to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row root's layout_ attributes are not turned into layout params,
        // unlike the three-argument form given a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row root itself comes back. Given a parent and
        // attachToParent false, the row gets layout params from that parent without being added to
        // it; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.job_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If checkBox2, cl_2images and cl_3images are found but imageView_job_warning is not, the
        // block is left with id set to R.id.imageView_job_warning and the nine later lookups never
        // run.
        missingId: {
            id = R.id.checkBox2;
            // A null result means no view with this id exists below rootView. A view with the id
            // but of an unrelated type throws ClassCastException at this assignment instead.
            ImageView checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.cl_2images;
            ConstraintLayout cl2images = ViewBindings.findChildViewById(rootView, id);
            if (cl2images == null) {
                break missingId;
            }

            id = R.id.cl_3images;
            ConstraintLayout cl3images = ViewBindings.findChildViewById(rootView, id);
            if (cl3images == null) {
                break missingId;
            }

            id = R.id.imageView_job_warning;
            ImageView imageViewJobWarning = ViewBindings.findChildViewById(rootView, id);
            if (imageViewJobWarning == null) {
                break missingId;
            }

            id = R.id.imageView_job_warning2_1;
            ImageView imageViewJobWarning21 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewJobWarning21 == null) {
                break missingId;
            }

            id = R.id.imageView_job_warning2_2;
            ImageView imageViewJobWarning22 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewJobWarning22 == null) {
                break missingId;
            }

            id = R.id.imageView_job_warning3_1;
            ImageView imageViewJobWarning31 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewJobWarning31 == null) {
                break missingId;
            }

            id = R.id.imageView_job_warning3_2;
            ImageView imageViewJobWarning32 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewJobWarning32 == null) {
                break missingId;
            }

            id = R.id.imageView_job_warning3_3;
            ImageView imageViewJobWarning33 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewJobWarning33 == null) {
                break missingId;
            }

            id = R.id.textView_count;
            TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCount == null) {
                break missingId;
            }

            id = R.id.textView_job_title_jobItem;
            TextView textViewJobTitleJobItem = ViewBindings.findChildViewById(rootView, id);
            if (textViewJobTitleJobItem == null) {
                break missingId;
            }

            id = R.id.textView_route_cords;
            TextView textViewRouteCords = ViewBindings.findChildViewById(rootView, id);
            if (textViewRouteCords == null) {
                break missingId;
            }

            id = R.id.textView_units;
            TextView textViewUnits = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnits == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. The cast throws
            // ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new JobListItemBinding((ConstraintLayout) rootView, checkBox2, cl2images,
                    cl3images, imageViewJobWarning, imageViewJobWarning21, imageViewJobWarning22,
                    imageViewJobWarning31, imageViewJobWarning32, imageViewJobWarning33,
                    textViewCount, textViewJobTitleJobItem, textViewRouteCords, textViewUnits);
        }
        // Converts the numeric id to its full resource name so the message names the view, for
        // example com.example.kpdarbuapskaita:id/textView_units.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a binding is never created with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
