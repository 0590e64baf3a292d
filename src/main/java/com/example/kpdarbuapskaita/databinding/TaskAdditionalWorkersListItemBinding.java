/*
 * Wraps one task_additional_workers_list_item layout, whose single required child is the worker
 * name text view. inflate creates the layout and hands its root to bind, which finds that text
 * view by id. bind builds the wrapper only when the view is found and otherwise throws with its
 * resource name. getRoot returns the root that was passed to bind.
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

public final class TaskAdditionalWorkersListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewWorkerName;

  private TaskAdditionalWorkersListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewWorkerName) {
    this.rootView = rootView;
    this.textViewWorkerName = textViewWorkerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAdditionalWorkersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAdditionalWorkersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; a parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.task_additional_workers_list_item, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAdditionalWorkersListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textViewWorkerName;
      TextView textViewWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TaskAdditionalWorkersListItemBinding((ConstraintLayout) rootView,
          textViewWorkerName);
    }
    // Only reachable through the break above, so id is always R.id.textViewWorkerName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
