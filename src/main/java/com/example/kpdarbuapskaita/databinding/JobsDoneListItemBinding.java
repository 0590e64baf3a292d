/*
 * Wraps one inflated jobs_done_list_item layout and exposes its three text views, for place, road
 * and material amount, as final fields. The inflate methods create the layout and pass its root to
 * bind, which finds each text view by id in declaration order. bind returns an instance only when
 * all three are present and throws on the first one that is missing. After that, the fields and
 * getRoot always refer to views inside the same tree.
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

public final class JobsDoneListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDoneJobPlace;

  @NonNull
  public final TextView textViewDoneJobRoad;

  @NonNull
  public final TextView textViewMaterialAmount;

  private JobsDoneListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDoneJobPlace, @NonNull TextView textViewDoneJobRoad,
      @NonNull TextView textViewMaterialAmount) {
    this.rootView = rootView;
    this.textViewDoneJobPlace = textViewDoneJobPlace;
    this.textViewDoneJobRoad = textViewDoneJobRoad;
    this.textViewMaterialAmount = textViewMaterialAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout parameters written on the layout root are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static JobsDoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsDoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the item root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.jobs_done_list_item, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsDoneListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textViewDoneJobPlace;
      TextView textViewDoneJobPlace = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoneJobPlace == null) {
        break missingId;
      }

      id = R.id.textViewDoneJobRoad;
      TextView textViewDoneJobRoad = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoneJobRoad == null) {
        break missingId;
      }

      id = R.id.textViewMaterialAmount;
      TextView textViewMaterialAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaterialAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new JobsDoneListItemBinding((ConstraintLayout) rootView, textViewDoneJobPlace,
          textViewDoneJobRoad, textViewMaterialAmount);
    }
    // The id left by the break is turned into its resource name, so the exception message states
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
