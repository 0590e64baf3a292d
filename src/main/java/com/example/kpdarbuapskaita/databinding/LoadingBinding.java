/*
 * Wraps the loading layout and exposes its group, progress bar and text view, together with the
 * root itself, as final fields. Inflating goes through bind, which checks each required child by
 * id and throws on the first one that is absent. Unlike the child fields, loadingLayout is not
 * looked up: it is the root that was passed in, cast to ConstraintLayout. So loadingLayout and
 * getRoot return the same object.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout helper that is looked up like any other child and must exist in the layout,
   * or bind throws.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewLoading;

  private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading,
      @NonNull ConstraintLayout loadingLayout, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView textViewLoading) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.loadingLayout = loadingLayout;
    this.progressBarLoading = progressBarLoading;
    this.textViewLoading = textViewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so the return value is the loading root that bind expects
    // even when a parent is given.
    View root = inflater.inflate(R.layout.loading, parent, false);
    // A parent is required when this is true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      // Not an id lookup, so it cannot break out. It is the root itself, which means a root that
      // is not a ConstraintLayout throws ClassCastException only after the group lookup has
      // succeeded.
      ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.textView_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      return new LoadingBinding((ConstraintLayout) rootView, groupLoading, loadingLayout,
          progressBarLoading, textViewLoading);
    }
    // Runs only after a break; it converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
