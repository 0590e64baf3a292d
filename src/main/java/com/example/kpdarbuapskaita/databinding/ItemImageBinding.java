/*
 * Binds the item_image layout, a FrameLayout root holding an ImageButton and an ImageView, to
 * typed fields. The inflate methods create the layout and hand its root to bind. bind finds both
 * children in order and throws, naming the first missing id, if either is absent.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class ItemImageBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final ImageButton delete;

    @NonNull public final ImageView imageView;

    /**
     * Private, so an instance exists only after bind has found both views.
     */
    private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageButton delete,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.delete = delete;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is returned. attachToParent
        // true then needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.delete;
            ImageButton delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root passed to bind must be a FrameLayout; any other type throws
            // ClassCastException here even though both children were found.
            return new ItemImageBinding((FrameLayout) rootView, delete, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
