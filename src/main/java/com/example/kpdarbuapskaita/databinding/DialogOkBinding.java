/*
 * Binds the dialog_ok layout. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind resolves the OK button, a guideline and the title text by id and stores them,
 * with the root, in public final fields. The root is exposed twice, through getRoot and through
 * constraintLayoutDialogYesNo, and both refer to the same object.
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

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDialogYesNo;

  @NonNull
  public final Button dialogOK;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView textViewDialogTitle;

  private DialogOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDialogYesNo, @NonNull Button dialogOK,
      @NonNull Guideline guideline11, @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.constraintLayoutDialogYesNo = constraintLayoutDialogYesNo;
    this.dialogOK = dialogOK;
    this.guideline11 = guideline11;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the view is attached below only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dialogOK, guideline11, textViewDialogTitle, and id is updated
    // before each, so only the first missing view is reported by resource name in the
    // NullPointerException.
    missingId: {
      // Needs no null check because the root itself is used; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout constraintLayoutDialogYesNo = (ConstraintLayout) rootView;

      id = R.id.dialogOK;
      Button dialogOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogOK == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.textViewDialogTitle;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      return new DialogOkBinding((ConstraintLayout) rootView, constraintLayoutDialogYesNo, dialogOK,
          guideline11, textViewDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
