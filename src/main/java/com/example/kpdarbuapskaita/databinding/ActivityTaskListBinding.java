/*
 * Exposes the views of the activity_task_list layout, including its SwipeRefreshLayout and
 * RecyclerView, as final fields. inflate creates the tree, and bind collects seven children by id
 * plus the root itself. A missing child fails with a NullPointerException naming the first missing
 * id, and the private constructor only stores what bind found.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button checkKM;

  @NonNull
  public final ConstraintLayout clTaskListList;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTaskListMain;

  @NonNull
  public final Group groupTasks;

  /**
   * Bound as a plain widget; no listener or refresh state is set here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerTaskList;

  /**
   * Only the widget is bound; any adapter or layout manager is set elsewhere.
   */
  @NonNull
  public final RecyclerView taskListRecyclerView;

  @NonNull
  public final TextView textViewUser;

  private ActivityTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull Button checkKM, @NonNull ConstraintLayout clTaskListList,
      @NonNull ConstraintLayout clTaskListMain, @NonNull Group groupTasks,
      @NonNull SwipeRefreshLayout swipeContainerTaskList,
      @NonNull RecyclerView taskListRecyclerView, @NonNull TextView textViewUser) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkKM = checkKM;
    this.clTaskListList = clTaskListList;
    this.clTaskListMain = clTaskListMain;
    this.groupTasks = groupTasks;
    this.swipeContainerTaskList = swipeContainerTaskList;
    this.taskListRecyclerView = taskListRecyclerView;
    this.textViewUser = textViewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; if attachToParent is true it is added with addView, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // When all seven children are present the block returns. Any null breaks out with id still set
    // to that child: a layout lacking swipeContainerTaskList reports that name, and the
    // RecyclerView is never searched for.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkKM;
      Button checkKM = ViewBindings.findChildViewById(rootView, id);
      if (checkKM == null) {
        break missingId;
      }

      id = R.id.cl_taskList_List;
      ConstraintLayout clTaskListList = ViewBindings.findChildViewById(rootView, id);
      if (clTaskListList == null) {
        break missingId;
      }

      // The root cast fills clTaskListMain with no id check; it relies on the layout's top element
      // being a ConstraintLayout.
      ConstraintLayout clTaskListMain = (ConstraintLayout) rootView;

      id = R.id.group_tasks;
      Group groupTasks = ViewBindings.findChildViewById(rootView, id);
      if (groupTasks == null) {
        break missingId;
      }

      id = R.id.swipeContainerTaskList;
      SwipeRefreshLayout swipeContainerTaskList = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerTaskList == null) {
        break missingId;
      }

      id = R.id.taskListRecyclerView;
      RecyclerView taskListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskListRecyclerView == null) {
        break missingId;
      }

      id = R.id.textViewUser;
      TextView textViewUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewUser == null) {
        break missingId;
      }

      // The same root reference is passed for both rootView and clTaskListMain.
      return new ActivityTaskListBinding((ConstraintLayout) rootView, backButton, checkKM,
          clTaskListList, clTaskListMain, groupTasks, swipeContainerTaskList, taskListRecyclerView,
          textViewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
