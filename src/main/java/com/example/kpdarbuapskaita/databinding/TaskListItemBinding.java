/*
 * Wraps one task_list_item layout and exposes its due date, routes, task info and deadline texts,
 * the deadline warning image and a guideline as final fields. The wrapper also exposes
 * defectListItemLayout, which is the root itself rather than a looked-up child. Both inflate
 * methods end in bind, which casts the root and then finds the six children by id in a fixed
 * order. bind returns an instance only if every child is found and otherwise throws, naming the
 * first id that was missing. defectListItemLayout and getRoot refer to the same object.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout defectListItemLayout;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ImageView imageViewDeadlineWarning;

  @NonNull
  public final TextView routes;

  @NonNull
  public final TextView taskInfo;

  @NonNull
  public final TextView tvDeadlineText;

  private TaskListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout defectListItemLayout, @NonNull TextView dueDate,
      @NonNull Guideline guideline10, @NonNull ImageView imageViewDeadlineWarning,
      @NonNull TextView routes, @NonNull TextView taskInfo, @NonNull TextView tvDeadlineText) {
    this.rootView = rootView;
    this.defectListItemLayout = defectListItemLayout;
    this.dueDate = dueDate;
    this.guideline10 = guideline10;
    this.imageViewDeadlineWarning = imageViewDeadlineWarning;
    this.routes = routes;
    this.taskInfo = taskInfo;
    this.tvDeadlineText = tvDeadlineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the item root itself, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup and sets no id, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout defectListItemLayout = (ConstraintLayout) rootView;

      // From here on, each lookup sets id first, so a failed lookup breaks out with the right id
      // for the message.
      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.imageView_deadline_warning;
      ImageView imageViewDeadlineWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeadlineWarning == null) {
        break missingId;
      }

      id = R.id.routes;
      TextView routes = ViewBindings.findChildViewById(rootView, id);
      if (routes == null) {
        break missingId;
      }

      id = R.id.taskInfo;
      TextView taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      id = R.id.tv_deadlineText;
      TextView tvDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineText == null) {
        break missingId;
      }

      return new TaskListItemBinding((ConstraintLayout) rootView, defectListItemLayout, dueDate,
          guideline10, imageViewDeadlineWarning, routes, taskInfo, tvDeadlineText);
    }
    // For example, if routes is absent, the four earlier lookups succeed and the message names
    // R.id.routes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
