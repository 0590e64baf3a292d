/*
 * Binds the dialog_yes_no layout. The inflate methods inflate it and pass the root to bind, which
 * finds the No and Yes buttons, a guideline and the title text by id. bind keeps them, with the
 * root, in public final fields. Lookups stop at the first missing id, and that id is reported by
 * resource name in a NullPointerException. As in DialogOkBinding, the root also appears as
 * constraintLayoutDialogYesNo.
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

public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a nested layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDialogYesNo;

  @NonNull
  public final Button dialogNo;

  @NonNull
  public final Button dialogYes;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView textViewDialogTitle;

  private DialogYesNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDialogYesNo, @NonNull Button dialogNo,
      @NonNull Button dialogYes, @NonNull Guideline guideline11,
      @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.constraintLayoutDialogYesNo = constraintLayoutDialogYesNo;
    this.dialogNo = dialogNo;
    this.dialogYes = dialogYes;
    this.guideline11 = guideline11;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the view tree comes back detached, with no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then calling addView, separates layout-parameter
    // lookup from attachment; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than a missing-view error.
      ConstraintLayout constraintLayoutDialogYesNo = (ConstraintLayout) rootView;

      // dialogNo is checked before dialogYes; if both ids were absent, the message would name
      // dialogNo only.
      id = R.id.dialogNo;
      Button dialogNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialogYes;
      Button dialogYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogYes == null) {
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

      return new DialogYesNoBinding((ConstraintLayout) rootView, constraintLayoutDialogYesNo,
          dialogNo, dialogYes, guideline11, textViewDialogTitle);
    }
    // Resolves the numeric id to its full resource name so the message identifies the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
