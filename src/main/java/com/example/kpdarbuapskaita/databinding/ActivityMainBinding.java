/*
 * Binds the activity_main layout into typed, final view references in the same way: inflate
 * creates the root detached, bind checks each required id in order, and the private constructor
 * stores the results. A missing view stops bind at that id and makes it throw with the id's
 * resource name. The root doubles as clLoginWindow.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

/**
 * Built only by bind, so every field is non-null once an instance exists.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  /**
   * This is the root view itself, cast rather than looked up, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clLoginWindow;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Found by the layout id editText_tabNr.
   */
  @NonNull
  public final EditText editTextTabNr;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVersionNumber;

  @NonNull
  public final TextView textViewVersionText;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin,
      @NonNull ConstraintLayout clLoginWindow, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText editTextTabNr, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull TextView textViewTitle, @NonNull TextView textViewVersionNumber,
      @NonNull TextView textViewVersionText) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.clLoginWindow = clLoginWindow;
    this.constraintLayout2 = constraintLayout2;
    this.editTextTabNr = editTextTabNr;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textViewTitle = textViewTitle;
    this.textViewVersionNumber = textViewVersionNumber;
    this.textViewVersionText = textViewVersionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the layout root, not the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // This step needs no lookup; it fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout clLoginWindow = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.editText_tabNr;
      EditText editTextTabNr = ViewBindings.findChildViewById(rootView, id);
      if (editTextTabNr == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Found by the layout id textView_Title.
      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewVersionNumber;
      TextView textViewVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionNumber == null) {
        break missingId;
      }

      id = R.id.textViewVersionText;
      TextView textViewVersionText = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionText == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, buttonLogin, clLoginWindow,
          constraintLayout2, editTextTabNr, imageView, imageView2, textViewTitle,
          textViewVersionNumber, textViewVersionText);
    }
    // The resource name has the form package:id/entry, for example
    // com.example.kpdarbuapskaita:id/imageView2 if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
