/*
 * Binds the activity_task layout. inflate builds the tree from R.layout.activity_task and passes
 * its root to bind, which resolves the buttons, containers, group, progress views and pager by id
 * before calling the private constructor. The root ConstraintLayout is shared by getRoot and
 * clTaskListMain. A missing child stops binding with a NullPointerException carrying that child's
 * resource name.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.kpdarbuapskaita.R;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonJobs;

  @NonNull
  public final Button buttonTask;

  @NonNull
  public final ConstraintLayout clJobItems;

  @NonNull
  public final ConstraintLayout clTaskListMain;

  /**
   * A ConstraintLayout Group draws nothing itself but applies visibility to the views it
   * references; bind still treats it as a required child.
   */
  @NonNull
  public final Group groupTasks;

  @NonNull
  public final LinearLayout llProgressBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView taskBackButton;

  @NonNull
  public final TextView taskTextViewUser;

  /**
   * Only the ViewPager2 widget is bound; nothing here gives it an adapter or pages.
   */
  @NonNull
  public final ViewPager2 taskViewPager;

  @NonNull
  public final TextView textViewPercentValue;

  @NonNull
  public final TextView textViewTaskID;

  /**
   * Each parameter is stored unchanged; bind is the only caller, so every field is non-null.
   */
  private ActivityTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonJobs,
      @NonNull Button buttonTask, @NonNull ConstraintLayout clJobItems,
      @NonNull ConstraintLayout clTaskListMain, @NonNull Group groupTasks,
      @NonNull LinearLayout llProgressBarLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView taskBackButton, @NonNull TextView taskTextViewUser,
      @NonNull ViewPager2 taskViewPager, @NonNull TextView textViewPercentValue,
      @NonNull TextView textViewTaskID) {
    this.rootView = rootView;
    this.buttonJobs = buttonJobs;
    this.buttonTask = buttonTask;
    this.clJobItems = clJobItems;
    this.clTaskListMain = clTaskListMain;
    this.groupTasks = groupTasks;
    this.llProgressBarLayout = llProgressBarLayout;
    this.progressBar = progressBar;
    this.taskBackButton = taskBackButton;
    this.taskTextViewUser = taskTextViewUser;
    this.taskViewPager = taskViewPager;
    this.textViewPercentValue = textViewPercentValue;
    this.textViewTaskID = textViewTaskID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent adds root to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so each call reports at most one missing view and leaves the
    // views after it unsearched.
    missingId: {
      id = R.id.buttonJobs;
      Button buttonJobs = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobs == null) {
        break missingId;
      }

      id = R.id.buttonTask;
      Button buttonTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonTask == null) {
        break missingId;
      }

      id = R.id.cl_jobItems;
      ConstraintLayout clJobItems = ViewBindings.findChildViewById(rootView, id);
      if (clJobItems == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout ends here with
      // ClassCastException.
      ConstraintLayout clTaskListMain = (ConstraintLayout) rootView;

      id = R.id.group_tasks;
      Group groupTasks = ViewBindings.findChildViewById(rootView, id);
      if (groupTasks == null) {
        break missingId;
      }

      id = R.id.ll_ProgressBarLayout;
      LinearLayout llProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.taskBackButton;
      ImageView taskBackButton = ViewBindings.findChildViewById(rootView, id);
      if (taskBackButton == null) {
        break missingId;
      }

      id = R.id.taskTextViewUser;
      TextView taskTextViewUser = ViewBindings.findChildViewById(rootView, id);
      if (taskTextViewUser == null) {
        break missingId;
      }

      id = R.id.taskViewPager;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      ViewPager2 taskViewPager = ViewBindings.findChildViewById(rootView, id);
      if (taskViewPager == null) {
        break missingId;
      }

      id = R.id.textViewPercentValue;
      TextView textViewPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercentValue == null) {
        break missingId;
      }

      id = R.id.textViewTaskID;
      TextView textViewTaskID = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaskID == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list; swapping two of the same type,
      // such as the two buttons, would still compile but bind the wrong views.
      return new ActivityTaskBinding((ConstraintLayout) rootView, buttonJobs, buttonTask,
          clJobItems, clTaskListMain, groupTasks, llProgressBarLayout, progressBar, taskBackButton,
          taskTextViewUser, taskViewPager, textViewPercentValue, textViewTaskID);
    }
    // Resolves the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
