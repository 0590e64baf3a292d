/*
 * Binds dropdown_item, a ConstraintLayout holding one TextView. inflate builds the view and bind
 * pulls out the text view by id, so callers get a single typed field instead of calling
 * findViewById themselves.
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

public final class DropdownItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDropdownItem;

  private DropdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDropdownItem) {
    this.rootView = rootView;
    this.textViewDropdownItem = textViewDropdownItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; with attachToParent false the caller
    // attaches the returned root, and with true parent must be non-null.
    View root = inflater.inflate(R.layout.dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only id this block can report is textView_dropdown_item.
    missingId: {
      id = R.id.textView_dropdown_item;
      TextView textViewDropdownItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewDropdownItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DropdownItemBinding((ConstraintLayout) rootView, textViewDropdownItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
