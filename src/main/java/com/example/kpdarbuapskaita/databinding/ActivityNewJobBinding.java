/*
 * Holds typed references to the views of the activity_new_job layout so screen code can reach them
 * without its own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id and, only when all are found, passes them
 * to the private constructor. A missing child ends in an exception naming its id. Instances keep
 * nothing but these final references, and getRoot returns the top ConstraintLayout, the same
 * object also exposed as clTaskListMain.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class ActivityNewJobBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the root to ConstraintLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBackNewJob;

  @NonNull
  public final Button buttonCreateNewJob;

  @NonNull
  public final AppCompatButton buttonMinus;

  @NonNull
  public final AppCompatButton buttonPlus;

  @NonNull
  public final ConstraintLayout clNewJobItems;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTaskListMain;

  @NonNull
  public final EditText editTextAmountDone;

  @NonNull
  public final EditText editTextCommentNewJob;

  /**
   * Declared as TextView rather than EditText, so callers get only TextView methods from this
   * field without a cast.
   */
  @NonNull
  public final TextView editTextJobNumber;

  @NonNull
  public final EditText editTextRoadEnd;

  @NonNull
  public final EditText editTextRoadNo;

  /**
   * Also a TextView, like editTextJobNumber, so EditText-only calls on it need a cast.
   */
  @NonNull
  public final TextView editTextRoadSide;

  @NonNull
  public final EditText editTextRoadStart;

  /**
   * Guidelines only position other children inside the ConstraintLayout, yet bind still requires
   * both and fails if either is absent.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView newJobBackButton;

  @NonNull
  public final TextView newJobTextViewUser;

  @NonNull
  public final TextView textViewAmountDoneLabel;

  @NonNull
  public final TextView textViewJobNumberLabel;

  @NonNull
  public final TextView textViewNewJobTitle;

  @NonNull
  public final TextView textViewRoadEndLabel;

  @NonNull
  public final TextView textViewRoadNoLabel;

  @NonNull
  public final TextView textViewRoadSideLabel;

  @NonNull
  public final TextView textViewRoadStartLabel;

  @NonNull
  public final TextView textViewTaskID;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the call at the end of bind.
   */
  private ActivityNewJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBackNewJob, @NonNull Button buttonCreateNewJob,
      @NonNull AppCompatButton buttonMinus, @NonNull AppCompatButton buttonPlus,
      @NonNull ConstraintLayout clNewJobItems, @NonNull ConstraintLayout clTaskListMain,
      @NonNull EditText editTextAmountDone, @NonNull EditText editTextCommentNewJob,
      @NonNull TextView editTextJobNumber, @NonNull EditText editTextRoadEnd,
      @NonNull EditText editTextRoadNo, @NonNull TextView editTextRoadSide,
      @NonNull EditText editTextRoadStart, @NonNull Guideline guideline2,
      @NonNull Guideline guideline5, @NonNull ImageView newJobBackButton,
      @NonNull TextView newJobTextViewUser, @NonNull TextView textViewAmountDoneLabel,
      @NonNull TextView textViewJobNumberLabel, @NonNull TextView textViewNewJobTitle,
      @NonNull TextView textViewRoadEndLabel, @NonNull TextView textViewRoadNoLabel,
      @NonNull TextView textViewRoadSideLabel, @NonNull TextView textViewRoadStartLabel,
      @NonNull TextView textViewTaskID) {
    this.rootView = rootView;
    this.buttonBackNewJob = buttonBackNewJob;
    this.buttonCreateNewJob = buttonCreateNewJob;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.clNewJobItems = clNewJobItems;
    this.clTaskListMain = clTaskListMain;
    this.editTextAmountDone = editTextAmountDone;
    this.editTextCommentNewJob = editTextCommentNewJob;
    this.editTextJobNumber = editTextJobNumber;
    this.editTextRoadEnd = editTextRoadEnd;
    this.editTextRoadNo = editTextRoadNo;
    this.editTextRoadSide = editTextRoadSide;
    this.editTextRoadStart = editTextRoadStart;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.newJobBackButton = newJobBackButton;
    this.newJobTextViewUser = newJobTextViewUser;
    this.textViewAmountDoneLabel = textViewAmountDoneLabel;
    this.textViewJobNumberLabel = textViewJobNumberLabel;
    this.textViewNewJobTitle = textViewNewJobTitle;
    this.textViewRoadEndLabel = textViewRoadEndLabel;
    this.textViewRoadNoLabel = textViewRoadNoLabel;
    this.textViewRoadSideLabel = textViewRoadSideLabel;
    this.textViewRoadStartLabel = textViewRoadStartLabel;
    this.textViewTaskID = textViewTaskID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes cannot be resolved against any
   * container.
   */
  @NonNull
  public static ActivityNewJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when parent is given it still supplies layout params,
    // and a true attachToParent then adds the root with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_new_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_new_job; a root of another type fails
   * its cast with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityNewJobBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order and stop at the first null. For example, if buttonPlus and a
    // later view are both absent, the error names buttonPlus and the later views are never
    // searched.
    missingId: {
      id = R.id.buttonBackNewJob;
      Button buttonBackNewJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackNewJob == null) {
        break missingId;
      }

      id = R.id.buttonCreateNewJob;
      Button buttonCreateNewJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateNewJob == null) {
        break missingId;
      }

      id = R.id.buttonMinus;
      AppCompatButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      AppCompatButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.cl_newJobItems;
      ConstraintLayout clNewJobItems = ViewBindings.findChildViewById(rootView, id);
      if (clNewJobItems == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup and no change to id, so this step cannot
      // take the missing-view path.
      ConstraintLayout clTaskListMain = (ConstraintLayout) rootView;

      id = R.id.editTextAmountDone;
      EditText editTextAmountDone = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmountDone == null) {
        break missingId;
      }

      id = R.id.editTextCommentNewJob;
      EditText editTextCommentNewJob = ViewBindings.findChildViewById(rootView, id);
      if (editTextCommentNewJob == null) {
        break missingId;
      }

      id = R.id.editTextJobNumber;
      TextView editTextJobNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextJobNumber == null) {
        break missingId;
      }

      id = R.id.editTextRoadEnd;
      EditText editTextRoadEnd = ViewBindings.findChildViewById(rootView, id);
      if (editTextRoadEnd == null) {
        break missingId;
      }

      id = R.id.editTextRoadNo;
      EditText editTextRoadNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextRoadNo == null) {
        break missingId;
      }

      id = R.id.editTextRoadSide;
      TextView editTextRoadSide = ViewBindings.findChildViewById(rootView, id);
      if (editTextRoadSide == null) {
        break missingId;
      }

      id = R.id.editTextRoadStart;
      EditText editTextRoadStart = ViewBindings.findChildViewById(rootView, id);
      if (editTextRoadStart == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.newJobBackButton;
      ImageView newJobBackButton = ViewBindings.findChildViewById(rootView, id);
      if (newJobBackButton == null) {
        break missingId;
      }

      id = R.id.newJobTextViewUser;
      TextView newJobTextViewUser = ViewBindings.findChildViewById(rootView, id);
      if (newJobTextViewUser == null) {
        break missingId;
      }

      id = R.id.textViewAmountDoneLabel;
      TextView textViewAmountDoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountDoneLabel == null) {
        break missingId;
      }

      id = R.id.textViewJobNumberLabel;
      TextView textViewJobNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobNumberLabel == null) {
        break missingId;
      }

      id = R.id.textViewNewJobTitle;
      TextView textViewNewJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewJobTitle == null) {
        break missingId;
      }

      id = R.id.textViewRoadEndLabel;
      TextView textViewRoadEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoadEndLabel == null) {
        break missingId;
      }

      id = R.id.textViewRoadNoLabel;
      TextView textViewRoadNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoadNoLabel == null) {
        break missingId;
      }

      id = R.id.textViewRoadSideLabel;
      TextView textViewRoadSideLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoadSideLabel == null) {
        break missingId;
      }

      id = R.id.textViewRoadStartLabel;
      TextView textViewRoadStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoadStartLabel == null) {
        break missingId;
      }

      id = R.id.textViewTaskID;
      TextView textViewTaskID = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaskID == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field,
      // giving the same object as clTaskListMain.
      return new ActivityNewJobBinding((ConstraintLayout) rootView, buttonBackNewJob,
          buttonCreateNewJob, buttonMinus, buttonPlus, clNewJobItems, clTaskListMain,
          editTextAmountDone, editTextCommentNewJob, editTextJobNumber, editTextRoadEnd,
          editTextRoadNo, editTextRoadSide, editTextRoadStart, guideline2, guideline5,
          newJobBackButton, newJobTextViewUser, textViewAmountDoneLabel, textViewJobNumberLabel,
          textViewNewJobTitle, textViewRoadEndLabel, textViewRoadNoLabel, textViewRoadSideLabel,
          textViewRoadStartLabel, textViewTaskID);
    }
    // getResourceName turns the numeric id stored by the failing lookup into its
    // package:type/entry form, for example one ending in id/buttonPlus, so the message names the
    // view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name appended to the fixed prefix by
    // concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
