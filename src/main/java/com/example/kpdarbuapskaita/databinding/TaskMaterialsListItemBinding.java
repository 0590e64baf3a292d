/*
 * Wraps one task_materials_list_item layout and exposes its material amount and title text views
 * as final fields. inflate creates the layout and passes its root to bind, which looks up the
 * amount view first and the title view second. bind builds the wrapper only when both are found;
 * otherwise it throws, naming the first missing id. getRoot returns the root that was given to
 * bind.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class TaskMaterialsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewMaterialAmount;

  @NonNull
  public final TextView textViewMaterialTitle;

  private TaskMaterialsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewMaterialAmount, @NonNull TextView textViewMaterialTitle) {
    this.rootView = rootView;
    this.textViewMaterialAmount = textViewMaterialAmount;
    this.textViewMaterialTitle = textViewMaterialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMaterialsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMaterialsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item root; adding it to a
    // parent happens separately below.
    View root = inflater.inflate(R.layout.task_materials_list_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMaterialsListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textViewMaterialAmount;
      TextView textViewMaterialAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaterialAmount == null) {
        break missingId;
      }

      id = R.id.textViewMaterialTitle;
      TextView textViewMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaterialTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException at
      // this point.
      return new TaskMaterialsListItemBinding((ConstraintLayout) rootView, textViewMaterialAmount,
          textViewMaterialTitle);
    }
    // If both views are missing, the message names only R.id.textViewMaterialAmount, because its
    // lookup runs and breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
