/*
 * Binds the dialog_check_km layout, whose root ConstraintLayout is exposed both by getRoot and as
 * constraintLayoutDialog. inflate builds the tree and bind looks up two buttons, two text views, a
 * guideline and two labels by id before constructing the binding. The first id not found is
 * reported through a NullPointerException naming it.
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

public final class DialogCheckKmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDialog;

  @NonNull
  public final Button dialogBack;

  @NonNull
  public final Button dialogCheckKM;

  @NonNull
  public final TextView dialogTextKM;

  @NonNull
  public final TextView dialogTextRoad;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView textViewRoadStartLabel2;

  @NonNull
  public final TextView textViewRoadStartLabel3;

  /**
   * Private and reached only from bind after every lookup succeeded, so no argument here is null.
   */
  private DialogCheckKmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDialog, @NonNull Button dialogBack,
      @NonNull Button dialogCheckKM, @NonNull TextView dialogTextKM,
      @NonNull TextView dialogTextRoad, @NonNull Guideline guideline11,
      @NonNull TextView textViewRoadStartLabel2, @NonNull TextView textViewRoadStartLabel3) {
    this.rootView = rootView;
    this.constraintLayoutDialog = constraintLayoutDialog;
    this.dialogBack = dialogBack;
    this.dialogCheckKM = dialogCheckKM;
    this.dialogTextKM = dialogTextKM;
    this.dialogTextRoad = dialogTextRoad;
    this.guideline11 = guideline11;
    this.textViewRoadStartLabel2 = textViewRoadStartLabel2;
    this.textViewRoadStartLabel3 = textViewRoadStartLabel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckKmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot resolve the root's layout_* attributes against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a true attachToParent adds the root with addView afterwards
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_km, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckKmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This is the first statement of the block, before id is ever assigned. If the cast throws,
      // no resource name is formed and the error is a ClassCastException.
      ConstraintLayout constraintLayoutDialog = (ConstraintLayout) rootView;

      id = R.id.dialogBack;
      Button dialogBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogBack == null) {
        break missingId;
      }

      id = R.id.dialogCheckKM;
      Button dialogCheckKM = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckKM == null) {
        break missingId;
      }

      id = R.id.dialogTextKM;
      TextView dialogTextKM = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextKM == null) {
        break missingId;
      }

      id = R.id.dialogTextRoad;
      TextView dialogTextRoad = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextRoad == null) {
        break missingId;
      }

      // The guideline only positions other children, yet it is required like the rest.
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.textViewRoadStartLabel2;
      TextView textViewRoadStartLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoadStartLabel2 == null) {
        break missingId;
      }

      id = R.id.textViewRoadStartLabel3;
      TextView textViewRoadStartLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoadStartLabel3 == null) {
        break missingId;
      }

      // constraintLayoutDialog and the first argument are both the root view, so the binding holds
      // that reference twice.
      return new DialogCheckKmBinding((ConstraintLayout) rootView, constraintLayoutDialog,
          dialogBack, dialogCheckKM, dialogTextKM, dialogTextRoad, guideline11,
          textViewRoadStartLabel2, textViewRoadStartLabel3);
    }
    // Converts the id of the failing lookup into its resource name so the message identifies the
    // missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
