/*
 * Binds the dialog_road_select layout: a ConstraintLayout root holding six buttons, four
 * guidelines and a label. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up each child by id in a fixed order and fails on the first one absent. The private
 * constructor only stores what bind found. The resulting object is read through its public final
 * fields, and getRoot returns the same view as constraintLayoutDialog.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class DialogRoadSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAxisLinear;

  @NonNull
  public final Button btnBothLinear;

  @NonNull
  public final Button btnLeftLinear;

  @NonNull
  public final Button btnLeftSideLinear;

  @NonNull
  public final Button btnRightLinear;

  @NonNull
  public final Button btnRightSideLinear;

  /**
   * Not a separate child: bind sets it to the root view itself, so it and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDialog;

  /**
   * The guidelines are required just like the buttons, so the layout must declare all four
   * guideline ids or bind throws.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView textViewDialogLabel;

  /**
   * Takes views already resolved and does no lookup or checking of its own, which is why it is
   * private and reached only through bind.
   */
  private DialogRoadSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAxisLinear, @NonNull Button btnBothLinear, @NonNull Button btnLeftLinear,
      @NonNull Button btnLeftSideLinear, @NonNull Button btnRightLinear,
      @NonNull Button btnRightSideLinear, @NonNull ConstraintLayout constraintLayoutDialog,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull TextView textViewDialogLabel) {
    this.rootView = rootView;
    this.btnAxisLinear = btnAxisLinear;
    this.btnBothLinear = btnBothLinear;
    this.btnLeftLinear = btnLeftLinear;
    this.btnLeftSideLinear = btnLeftSideLinear;
    this.btnRightLinear = btnRightLinear;
    this.btnRightSideLinear = btnRightSideLinear;
    this.constraintLayoutDialog = constraintLayoutDialog;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.textViewDialogLabel = textViewDialogLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater; when it is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_road_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoadSelectBinding bind(@NonNull View rootView) {
    // Set just before each findChildViewById call so that, after a break, it names the lookup that
    // failed.
    int id;
    // Any null result jumps out of this labeled block to the exception code below; reaching the
    // return means all eleven looked-up views were found.
    missingId: {
      id = R.id.btnAxisLinear;
      Button btnAxisLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnAxisLinear == null) {
        break missingId;
      }

      id = R.id.btnBothLinear;
      Button btnBothLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnBothLinear == null) {
        break missingId;
      }

      id = R.id.btnLeftLinear;
      Button btnLeftLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftLinear == null) {
        break missingId;
      }

      id = R.id.btnLeftSideLinear;
      Button btnLeftSideLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftSideLinear == null) {
        break missingId;
      }

      id = R.id.btnRightLinear;
      Button btnRightLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnRightLinear == null) {
        break missingId;
      }

      id = R.id.btnRightSideLinear;
      Button btnRightSideLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnRightSideLinear == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, between the button and guideline
      // lookups; if the root is not a ConstraintLayout, the cast throws ClassCastException before
      // any guideline is checked.
      ConstraintLayout constraintLayoutDialog = (ConstraintLayout) rootView;

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.textViewDialogLabel;
      TextView textViewDialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogLabel == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in constraintLayoutDialog.
      return new DialogRoadSelectBinding((ConstraintLayout) rootView, btnAxisLinear, btnBothLinear,
          btnLeftLinear, btnLeftSideLinear, btnRightLinear, btnRightSideLinear,
          constraintLayoutDialog, guideline6, guideline7, guideline8, guideline9,
          textViewDialogLabel);
    }
    // Example: if the layout lacked guideline8, id is R.id.guideline8 at the break, its full
    // resource name is looked up, and the message reads the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
