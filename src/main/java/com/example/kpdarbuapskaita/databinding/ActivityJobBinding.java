/*
 * Holds typed references to the views of the activity_job layout, so callers can reach each view
 * without looking it up again. Creation runs inflate, then bind, then the private constructor:
 * inflate builds the layout detached and may add it to a parent, and bind looks up each required
 * id in a fixed order before passing the views to the constructor. If any lookup comes back null,
 * bind throws with that id's resource name instead of returning a partly filled binding. The root
 * view is cast to ConstraintLayout and is exposed both through getRoot and as clJobMain.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

/**
 * Instances are immutable holders; every public field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityJobBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as clJobMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonJob;

  @NonNull
  public final AppCompatButton buttonMap;

  @NonNull
  public final AppCompatButton buttonMinusQuantityJob;

  @NonNull
  public final Button buttonNextJob;

  @NonNull
  public final AppCompatButton buttonPlusQuantityJob;

  @NonNull
  public final Button buttonSaveJob;

  /**
   * Not found by searching: bind casts the root view into this field, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clJobMain;

  /**
   * Found by the layout id cl_taskList_List; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ConstraintLayout clTaskListList;

  @NonNull
  public final EditText editTextCommentJob;

  @NonNull
  public final EditText editTextQuantityJob;

  @NonNull
  public final EditText editTextQuantityUnit;

  @NonNull
  public final EditText editTextRoadNo;

  @NonNull
  public final Button galleryButton;

  /**
   * Guidelines only position other views, but bind still treats them as required, so deleting one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final RecyclerView materialsListRecyclerViewJob;

  @NonNull
  public final Button photoButton;

  @NonNull
  public final LinearLayout photosLayout;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final TextView textViewDoneLabelJob;

  /**
   * Found by the layout id textView_job_number.
   */
  @NonNull
  public final TextView textViewJobNumber;

  @NonNull
  public final TextView textViewJobTitleJobActivity;

  @NonNull
  public final TextView textViewLocationLabel;

  @NonNull
  public final TextView textViewMaterialLabel;

  @NonNull
  public final TextView textViewNotDoneLabelJob;

  @NonNull
  public final TextView textViewQuantityLabel;

  @NonNull
  public final TextView textViewTaskID;

  @NonNull
  public final TextView textViewUserJob;

  @NonNull
  public final AppCompatToggleButton toggleButtonDone;

  @NonNull
  public final AppCompatToggleButton toggleButtonNotDone;

  /**
   * Found by the layout id tv_separator_job.
   */
  @NonNull
  public final TextView tvSeparatorJob;

  /**
   * Private, so a binding can only be built through bind, after every lookup has returned a
   * non-null view.
   */
  private ActivityJobBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButtonJob,
      @NonNull AppCompatButton buttonMap, @NonNull AppCompatButton buttonMinusQuantityJob,
      @NonNull Button buttonNextJob, @NonNull AppCompatButton buttonPlusQuantityJob,
      @NonNull Button buttonSaveJob, @NonNull ConstraintLayout clJobMain,
      @NonNull ConstraintLayout clTaskListList, @NonNull EditText editTextCommentJob,
      @NonNull EditText editTextQuantityJob, @NonNull EditText editTextQuantityUnit,
      @NonNull EditText editTextRoadNo, @NonNull Button galleryButton, @NonNull Guideline guideline4,
      @NonNull Guideline guideline6, @NonNull RecyclerView materialsListRecyclerViewJob,
      @NonNull Button photoButton, @NonNull LinearLayout photosLayout,
      @NonNull RecyclerView photosRecycler, @NonNull TextView textViewDoneLabelJob,
      @NonNull TextView textViewJobNumber, @NonNull TextView textViewJobTitleJobActivity,
      @NonNull TextView textViewLocationLabel, @NonNull TextView textViewMaterialLabel,
      @NonNull TextView textViewNotDoneLabelJob, @NonNull TextView textViewQuantityLabel,
      @NonNull TextView textViewTaskID, @NonNull TextView textViewUserJob,
      @NonNull AppCompatToggleButton toggleButtonDone,
      @NonNull AppCompatToggleButton toggleButtonNotDone, @NonNull TextView tvSeparatorJob) {
    // Stores the references as given; the binding keeps no other state.
    this.rootView = rootView;
    this.backButtonJob = backButtonJob;
    this.buttonMap = buttonMap;
    this.buttonMinusQuantityJob = buttonMinusQuantityJob;
    this.buttonNextJob = buttonNextJob;
    this.buttonPlusQuantityJob = buttonPlusQuantityJob;
    this.buttonSaveJob = buttonSaveJob;
    this.clJobMain = clJobMain;
    this.clTaskListList = clTaskListList;
    this.editTextCommentJob = editTextCommentJob;
    this.editTextQuantityJob = editTextQuantityJob;
    this.editTextQuantityUnit = editTextQuantityUnit;
    this.editTextRoadNo = editTextRoadNo;
    this.galleryButton = galleryButton;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.materialsListRecyclerViewJob = materialsListRecyclerViewJob;
    this.photoButton = photoButton;
    this.photosLayout = photosLayout;
    this.photosRecycler = photosRecycler;
    this.textViewDoneLabelJob = textViewDoneLabelJob;
    this.textViewJobNumber = textViewJobNumber;
    this.textViewJobTitleJobActivity = textViewJobTitleJobActivity;
    this.textViewLocationLabel = textViewLocationLabel;
    this.textViewMaterialLabel = textViewMaterialLabel;
    this.textViewNotDoneLabelJob = textViewNotDoneLabelJob;
    this.textViewQuantityLabel = textViewQuantityLabel;
    this.textViewTaskID = textViewTaskID;
    this.textViewUserJob = textViewUserJob;
    this.toggleButtonDone = toggleButtonDone;
    this.toggleButtonNotDone = toggleButtonNotDone;
    this.tvSeparatorJob = tvSeparatorJob;
  }

  /**
   * Returns the top layout view, which the caller shows or adds to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent, and bind can cast that root to ConstraintLayout; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_job, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a missing view makes them throw just as bind does.
    return bind(root);
  }

  /**
   * Works on a root that has already been inflated, for example one built by the inflate
   * overloads. The lookups search the root's descendants.
   */
  @NonNull
  public static ActivityJobBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed, and
    // the code after the block reports that id.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if backButtonJob is
      // found but buttonMap is not, id holds R.id.buttonMap at the break and only that name is
      // reported, even if later views are missing too.
      id = R.id.backButtonJob;
      ImageView backButtonJob = ViewBindings.findChildViewById(rootView, id);
      if (backButtonJob == null) {
        break missingId;
      }

      id = R.id.buttonMap;
      AppCompatButton buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.buttonMinusQuantityJob;
      AppCompatButton buttonMinusQuantityJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinusQuantityJob == null) {
        break missingId;
      }

      id = R.id.buttonNextJob;
      Button buttonNextJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextJob == null) {
        break missingId;
      }

      id = R.id.buttonPlusQuantityJob;
      AppCompatButton buttonPlusQuantityJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusQuantityJob == null) {
        break missingId;
      }

      id = R.id.buttonSaveJob;
      Button buttonSaveJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveJob == null) {
        break missingId;
      }

      // This step needs no lookup and no null check, because it reuses the root; it throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clJobMain = (ConstraintLayout) rootView;

      // The layout id here, cl_taskList_List, differs in spelling from the field name
      // clTaskListList.
      id = R.id.cl_taskList_List;
      ConstraintLayout clTaskListList = ViewBindings.findChildViewById(rootView, id);
      if (clTaskListList == null) {
        break missingId;
      }

      id = R.id.editTextCommentJob;
      EditText editTextCommentJob = ViewBindings.findChildViewById(rootView, id);
      if (editTextCommentJob == null) {
        break missingId;
      }

      id = R.id.editTextQuantityJob;
      EditText editTextQuantityJob = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuantityJob == null) {
        break missingId;
      }

      id = R.id.editTextQuantityUnit;
      EditText editTextQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuantityUnit == null) {
        break missingId;
      }

      id = R.id.editTextRoadNo;
      EditText editTextRoadNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextRoadNo == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      // Only the RecyclerView reference is captured here; adapters and layout managers are not set
      // by the binding.
      id = R.id.materialsListRecyclerViewJob;
      RecyclerView materialsListRecyclerViewJob = ViewBindings.findChildViewById(rootView, id);
      if (materialsListRecyclerViewJob == null) {
        break missingId;
      }

      id = R.id.photoButton;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.photosLayout;
      LinearLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.photosRecycler;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.textViewDoneLabelJob;
      TextView textViewDoneLabelJob = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoneLabelJob == null) {
        break missingId;
      }

      // Layout ids that use underscores, such as textView_job_number, map to camel-case field
      // names.
      id = R.id.textView_job_number;
      TextView textViewJobNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobNumber == null) {
        break missingId;
      }

      id = R.id.textView_job_title_jobActivity;
      TextView textViewJobTitleJobActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobTitleJobActivity == null) {
        break missingId;
      }

      id = R.id.textViewLocationLabel;
      TextView textViewLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationLabel == null) {
        break missingId;
      }

      id = R.id.textViewMaterialLabel;
      TextView textViewMaterialLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaterialLabel == null) {
        break missingId;
      }

      id = R.id.textViewNotDoneLabelJob;
      TextView textViewNotDoneLabelJob = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotDoneLabelJob == null) {
        break missingId;
      }

      id = R.id.textViewQuantityLabel;
      TextView textViewQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityLabel == null) {
        break missingId;
      }

      id = R.id.textViewTaskID;
      TextView textViewTaskID = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaskID == null) {
        break missingId;
      }

      id = R.id.textViewUserJob;
      TextView textViewUserJob = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserJob == null) {
        break missingId;
      }

      id = R.id.toggleButtonDone;
      AppCompatToggleButton toggleButtonDone = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonDone == null) {
        break missingId;
      }

      id = R.id.toggleButtonNotDone;
      AppCompatToggleButton toggleButtonNotDone = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonNotDone == null) {
        break missingId;
      }

      // This is the last required view; passing this check means every lookup before it also
      // succeeded.
      id = R.id.tv_separator_job;
      TextView tvSeparatorJob = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparatorJob == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and clJobMain refer to the same
      // view.
      return new ActivityJobBinding((ConstraintLayout) rootView, backButtonJob, buttonMap,
          buttonMinusQuantityJob, buttonNextJob, buttonPlusQuantityJob, buttonSaveJob, clJobMain,
          clTaskListList, editTextCommentJob, editTextQuantityJob, editTextQuantityUnit,
          editTextRoadNo, galleryButton, guideline4, guideline6, materialsListRecyclerViewJob,
          photoButton, photosLayout, photosRecycler, textViewDoneLabelJob, textViewJobNumber,
          textViewJobTitleJobActivity, textViewLocationLabel, textViewMaterialLabel,
          textViewNotDoneLabelJob, textViewQuantityLabel, textViewTaskID, textViewUserJob,
          toggleButtonDone, toggleButtonNotDone, tvSeparatorJob);
    }
    // getResourceName returns the full name in the form package:type/entry, for example
    // com.example.kpdarbuapskaita:id/buttonMap, so the message identifies which view is missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes up through bind and both inflate overloads, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
