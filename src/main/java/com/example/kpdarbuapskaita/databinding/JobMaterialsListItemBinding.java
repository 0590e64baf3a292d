/*
 * Wraps one inflated job_materials_list_item layout and exposes its minus and plus buttons,
 * quantity field, guideline and title text as final fields, so callers reach them without their
 * own id lookups. Both inflate methods end in bind, and bind can also be called directly on a view
 * that is already inflated. bind looks up the five children by id in a fixed order and builds the
 * instance only when all of them are found; otherwise it throws. The root held by getRoot is the
 * same view that was passed to bind.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class JobMaterialsListItemBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonMinusQuantityMaterial;

  @NonNull
  public final AppCompatButton buttonPlusQuantityMaterial;

  @NonNull
  public final EditText editTextQuantityMaterial;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView textViewJobMaterialTitle;

  private JobMaterialsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonMinusQuantityMaterial,
      @NonNull AppCompatButton buttonPlusQuantityMaterial,
      @NonNull EditText editTextQuantityMaterial, @NonNull Guideline guideline7,
      @NonNull TextView textViewJobMaterialTitle) {
    this.rootView = rootView;
    this.buttonMinusQuantityMaterial = buttonMinusQuantityMaterial;
    this.buttonPlusQuantityMaterial = buttonPlusQuantityMaterial;
    this.editTextQuantityMaterial = editTextQuantityMaterial;
    this.guideline7 = guideline7;
    this.textViewJobMaterialTitle = textViewJobMaterialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMaterialsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is inflated without a parent's layout
    // parameters and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMaterialsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: with attachToRoot false it returns the layout root
    // itself, and a given parent only supplies layout parameters, so bind always searches the
    // item's own tree.
    View root = inflater.inflate(R.layout.job_materials_list_item, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMaterialsListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonMinusQuantityMaterial;
      AppCompatButton buttonMinusQuantityMaterial = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinusQuantityMaterial == null) {
        break missingId;
      }

      id = R.id.buttonPlusQuantityMaterial;
      AppCompatButton buttonPlusQuantityMaterial = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusQuantityMaterial == null) {
        break missingId;
      }

      id = R.id.editTextQuantityMaterial;
      EditText editTextQuantityMaterial = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuantityMaterial == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.textViewJobMaterialTitle;
      TextView textViewJobMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobMaterialTitle == null) {
        break missingId;
      }

      return new JobMaterialsListItemBinding((ConstraintLayout) rootView,
          buttonMinusQuantityMaterial, buttonPlusQuantityMaterial, editTextQuantityMaterial,
          guideline7, textViewJobMaterialTitle);
    }
    // Reached only through a break, with id holding the first lookup that failed; for example, if
    // only the plus button is absent, the minus lookup succeeded and the message names
    // R.id.buttonPlusQuantityMaterial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
