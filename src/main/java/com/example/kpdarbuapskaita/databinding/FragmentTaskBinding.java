/*
 * Gives typed fields for the views of the fragment_task layout, so callers reach them without
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which pass the new root to bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order. Only if every one is found does it call the
 * private constructor, which copies them into final fields; otherwise it throws, naming the first
 * id it could not find. getRoot returns the ConstraintLayout the lookups started from.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

/**
 * Binding class for the task fragment.
 */
public final class FragmentTaskBinding implements ViewBinding {
    /**
     * Top of the bound hierarchy: bind casts the view it was given to ConstraintLayout and stores
     * it here, so this is the same object the caller passed in and the same object as
     * taskFragmentCl.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Both buttons are plain Button fields with no listeners attached in this class, so any click
     * behaviour has to be set by whoever holds the binding.
     */
    @NonNull public final Button buttonEnd;

    @NonNull public final Button buttonStart;

    /**
     * clInfo, clMaterials and clTask are nested ConstraintLayout containers found by id, and are
     * distinct from taskFragmentCl, which is the root itself.
     */
    @NonNull public final ConstraintLayout clInfo;

    @NonNull public final ConstraintLayout clMaterials;

    @NonNull public final ConstraintLayout clTask;

    @NonNull public final EditText editTextComment;

    /**
     * Typed as TextView although its id and name begin with editText, as is editTextTaskStartTime,
     * so only TextView methods are reachable through these two fields; editTextComment is the only
     * EditText here.
     */
    @NonNull public final TextView editTextTaskEndTime;

    @NonNull public final TextView editTextTaskStartTime;

    /**
     * A Guideline only positions other views inside a ConstraintLayout, but it is still required,
     * so bind fails if the layout stops declaring it.
     */
    @NonNull public final Guideline guidelineTaskFragment;

    @NonNull public final ImageView imageViewDot1;

    @NonNull public final ImageView imageViewDot2;

    @NonNull public final ImageView imageViewDot3;

    @NonNull public final ImageView imageViewPhone;

    @NonNull public final LinearLayout linearLayout;

    @NonNull public final NestedScrollView nestedScrollTaskFragment;

    @NonNull public final Spinner reasonSpinner;

    /**
     * This class only locates the three RecyclerView fields and sets nothing on them, so adapters
     * and any other setup come from the code using the binding.
     */
    @NonNull public final RecyclerView taskAddMechanismsRecyclerView;

    @NonNull public final TextView taskEnd;

    /**
     * Not looked up by id: bind assigns it the cast root, so this field and getRoot() refer to the
     * same view.
     */
    @NonNull public final ConstraintLayout taskFragmentCl;

    @NonNull public final RecyclerView taskMaterialsRecyclerView;

    @NonNull public final TextView taskStart;

    @NonNull public final TextView taskTitleTaskFragment;

    @NonNull public final RecyclerView taskWorkersRecyclerView;

    @NonNull public final TextView textViewAddMechanismsConst;

    @NonNull public final TextView textViewDurationConst;

    @NonNull public final TextView textViewDurationValue;

    @NonNull public final TextView textViewInfo;

    @NonNull public final TextView textViewMaterials;

    @NonNull public final TextView textViewMechanismConst;

    @NonNull public final TextView textViewMechanismValue;

    @NonNull public final TextView textViewResponsiblePersonConst;

    @NonNull public final TextView textViewResponsiblePersonValue;

    @NonNull public final TextView textViewRoadsConst;

    @NonNull public final TextView textViewRoadsValue;

    @NonNull public final TextView textViewRouteValue;

    @NonNull public final TextView textViewRoutesConst;

    @NonNull public final TextView textViewWorkersConst;

    /**
     * Private, so instances exist only through bind, which has already checked that every argument
     * is non-null. The parameter order must match the argument order in bind's return statement:
     * many neighbouring parameters share a type, so a swap would still compile but put views in
     * the wrong fields.
     */
    private FragmentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonEnd,
            @NonNull Button buttonStart, @NonNull ConstraintLayout clInfo,
            @NonNull ConstraintLayout clMaterials, @NonNull ConstraintLayout clTask,
            @NonNull EditText editTextComment, @NonNull TextView editTextTaskEndTime,
            @NonNull TextView editTextTaskStartTime, @NonNull Guideline guidelineTaskFragment,
            @NonNull ImageView imageViewDot1, @NonNull ImageView imageViewDot2,
            @NonNull ImageView imageViewDot3, @NonNull ImageView imageViewPhone,
            @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollTaskFragment,
            @NonNull Spinner reasonSpinner, @NonNull RecyclerView taskAddMechanismsRecyclerView,
            @NonNull TextView taskEnd, @NonNull ConstraintLayout taskFragmentCl,
            @NonNull RecyclerView taskMaterialsRecyclerView, @NonNull TextView taskStart,
            @NonNull TextView taskTitleTaskFragment, @NonNull RecyclerView taskWorkersRecyclerView,
            @NonNull TextView textViewAddMechanismsConst, @NonNull TextView textViewDurationConst,
            @NonNull TextView textViewDurationValue, @NonNull TextView textViewInfo,
            @NonNull TextView textViewMaterials, @NonNull TextView textViewMechanismConst,
            @NonNull TextView textViewMechanismValue,
            @NonNull TextView textViewResponsiblePersonConst,
            @NonNull TextView textViewResponsiblePersonValue, @NonNull TextView textViewRoadsConst,
            @NonNull TextView textViewRoadsValue, @NonNull TextView textViewRouteValue,
            @NonNull TextView textViewRoutesConst, @NonNull TextView textViewWorkersConst) {
        this.rootView = rootView;
        this.buttonEnd = buttonEnd;
        this.buttonStart = buttonStart;
        this.clInfo = clInfo;
        this.clMaterials = clMaterials;
        this.clTask = clTask;
        this.editTextComment = editTextComment;
        this.editTextTaskEndTime = editTextTaskEndTime;
        this.editTextTaskStartTime = editTextTaskStartTime;
        this.guidelineTaskFragment = guidelineTaskFragment;
        this.imageViewDot1 = imageViewDot1;
        this.imageViewDot2 = imageViewDot2;
        this.imageViewDot3 = imageViewDot3;
        this.imageViewPhone = imageViewPhone;
        this.linearLayout = linearLayout;
        this.nestedScrollTaskFragment = nestedScrollTaskFragment;
        this.reasonSpinner = reasonSpinner;
        this.taskAddMechanismsRecyclerView = taskAddMechanismsRecyclerView;
        this.taskEnd = taskEnd;
        this.taskFragmentCl = taskFragmentCl;
        this.taskMaterialsRecyclerView = taskMaterialsRecyclerView;
        this.taskStart = taskStart;
        this.taskTitleTaskFragment = taskTitleTaskFragment;
        this.taskWorkersRecyclerView = taskWorkersRecyclerView;
        this.textViewAddMechanismsConst = textViewAddMechanismsConst;
        this.textViewDurationConst = textViewDurationConst;
        this.textViewDurationValue = textViewDurationValue;
        this.textViewInfo = textViewInfo;
        this.textViewMaterials = textViewMaterials;
        this.textViewMechanismConst = textViewMechanismConst;
        this.textViewMechanismValue = textViewMechanismValue;
        this.textViewResponsiblePersonConst = textViewResponsiblePersonConst;
        this.textViewResponsiblePersonValue = textViewResponsiblePersonValue;
        this.textViewRoadsConst = textViewRoadsConst;
        this.textViewRoadsValue = textViewRoadsValue;
        this.textViewRouteValue = textViewRouteValue;
        this.textViewRoutesConst = textViewRoutesConst;
        this.textViewWorkersConst = textViewWorkersConst;
    }

    /**
     * Returns the view that was passed to bind, already narrowed to ConstraintLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching. With no parent, the
     * inflater does not turn the root element's layout_ attributes into layout params.
     */
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false still lets the inflater build layout params
     * suited to that parent without adding the view. attachToParent true requires a non-null
     * parent, because the view is then added by hand with parent.addView.
     */
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return the
        // parent instead of the new layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.fragment_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating does not check the ids; bind does, so an inflated layout that lacks a required
        // view makes this call throw rather than return.
        return bind(root);
    }

    /**
     * Works on any view whose tree carries this layout's ids, including one inflated elsewhere.
     * rootView must be a ConstraintLayout, because it is cast without a check.
     */
    @NonNull
    public static FragmentTaskBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is overwritten just before each lookup, so at any break it holds the id that was just
        // not found. For example, if buttonEnd is found but buttonStart is not, the block is left
        // with id equal to R.id.buttonStart and no later lookups run.
        missingId: {
            id = R.id.buttonEnd;
            // findChildViewById searches the views below rootView and returns null rather than
            // throwing when nothing matches, which is what each null check relies on.
            Button buttonEnd = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnd == null) {
                break missingId;
            }

            id = R.id.buttonStart;
            Button buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.cl_Info;
            // The result is assigned to a typed local. If the layout holds a view with this id but
            // of an unrelated type, the assignment throws ClassCastException instead of reaching
            // the null check.
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.cl_Materials;
            ConstraintLayout clMaterials = ViewBindings.findChildViewById(rootView, id);
            if (clMaterials == null) {
                break missingId;
            }

            id = R.id.cl_task;
            ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
            if (clTask == null) {
                break missingId;
            }

            id = R.id.editTextComment;
            EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
            if (editTextComment == null) {
                break missingId;
            }

            id = R.id.editText_task_end_time;
            TextView editTextTaskEndTime = ViewBindings.findChildViewById(rootView, id);
            if (editTextTaskEndTime == null) {
                break missingId;
            }

            id = R.id.editText_task_start_time;
            TextView editTextTaskStartTime = ViewBindings.findChildViewById(rootView, id);
            if (editTextTaskStartTime == null) {
                break missingId;
            }

            id = R.id.guidelineTaskFragment;
            Guideline guidelineTaskFragment = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTaskFragment == null) {
                break missingId;
            }

            id = R.id.imageView_dot1;
            ImageView imageViewDot1 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDot1 == null) {
                break missingId;
            }

            id = R.id.imageView_dot2;
            ImageView imageViewDot2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDot2 == null) {
                break missingId;
            }

            id = R.id.imageView_dot3;
            ImageView imageViewDot3 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDot3 == null) {
                break missingId;
            }

            id = R.id.imageViewPhone;
            ImageView imageViewPhone = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhone == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollTaskFragment;
            NestedScrollView nestedScrollTaskFragment = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollTaskFragment == null) {
                break missingId;
            }

            id = R.id.reason_spinner;
            Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reasonSpinner == null) {
                break missingId;
            }

            id = R.id.taskAddMechanismsRecyclerView;
            RecyclerView taskAddMechanismsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (taskAddMechanismsRecyclerView == null) {
                break missingId;
            }

            id = R.id.taskEnd;
            TextView taskEnd = ViewBindings.findChildViewById(rootView, id);
            if (taskEnd == null) {
                break missingId;
            }

            // The root is taken directly instead of searched for, because the child search looks
            // only below rootView and would not match the root's own id. This cast throws
            // ClassCastException if the root is some other type.
            ConstraintLayout taskFragmentCl = (ConstraintLayout) rootView;

            id = R.id.taskMaterialsRecyclerView;
            RecyclerView taskMaterialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (taskMaterialsRecyclerView == null) {
                break missingId;
            }

            id = R.id.taskStart;
            TextView taskStart = ViewBindings.findChildViewById(rootView, id);
            if (taskStart == null) {
                break missingId;
            }

            id = R.id.taskTitleTaskFragment;
            TextView taskTitleTaskFragment = ViewBindings.findChildViewById(rootView, id);
            if (taskTitleTaskFragment == null) {
                break missingId;
            }

            id = R.id.taskWorkersRecyclerView;
            RecyclerView taskWorkersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (taskWorkersRecyclerView == null) {
                break missingId;
            }

            id = R.id.textViewAddMechanismsConst;
            TextView textViewAddMechanismsConst = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddMechanismsConst == null) {
                break missingId;
            }

            id = R.id.textViewDurationConst;
            TextView textViewDurationConst = ViewBindings.findChildViewById(rootView, id);
            if (textViewDurationConst == null) {
                break missingId;
            }

            id = R.id.textViewDurationValue;
            TextView textViewDurationValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewDurationValue == null) {
                break missingId;
            }

            id = R.id.textViewInfo;
            TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewInfo == null) {
                break missingId;
            }

            id = R.id.textViewMaterials;
            TextView textViewMaterials = ViewBindings.findChildViewById(rootView, id);
            if (textViewMaterials == null) {
                break missingId;
            }

            id = R.id.textViewMechanismConst;
            TextView textViewMechanismConst = ViewBindings.findChildViewById(rootView, id);
            if (textViewMechanismConst == null) {
                break missingId;
            }

            id = R.id.textViewMechanismValue;
            TextView textViewMechanismValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewMechanismValue == null) {
                break missingId;
            }

            id = R.id.textViewResponsiblePersonConst;
            TextView textViewResponsiblePersonConst = ViewBindings.findChildViewById(rootView, id);
            if (textViewResponsiblePersonConst == null) {
                break missingId;
            }

            id = R.id.textViewResponsiblePersonValue;
            TextView textViewResponsiblePersonValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewResponsiblePersonValue == null) {
                break missingId;
            }

            id = R.id.textViewRoadsConst;
            TextView textViewRoadsConst = ViewBindings.findChildViewById(rootView, id);
            if (textViewRoadsConst == null) {
                break missingId;
            }

            id = R.id.textViewRoadsValue;
            TextView textViewRoadsValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewRoadsValue == null) {
                break missingId;
            }

            id = R.id.textViewRouteValue;
            TextView textViewRouteValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewRouteValue == null) {
                break missingId;
            }

            id = R.id.textViewRoutesConst;
            TextView textViewRoutesConst = ViewBindings.findChildViewById(rootView, id);
            if (textViewRoutesConst == null) {
                break missingId;
            }

            id = R.id.textViewWorkersConst;
            TextView textViewWorkersConst = ViewBindings.findChildViewById(rootView, id);
            if (textViewWorkersConst == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so no argument here is null, matching the
            // NonNull fields. The arguments must stay in the same order as the constructor's
            // parameters.
            return new FragmentTaskBinding((ConstraintLayout) rootView, buttonEnd, buttonStart,
                    clInfo, clMaterials, clTask, editTextComment, editTextTaskEndTime,
                    editTextTaskStartTime, guidelineTaskFragment, imageViewDot1, imageViewDot2,
                    imageViewDot3, imageViewPhone, linearLayout, nestedScrollTaskFragment,
                    reasonSpinner, taskAddMechanismsRecyclerView, taskEnd, taskFragmentCl,
                    taskMaterialsRecyclerView, taskStart, taskTitleTaskFragment,
                    taskWorkersRecyclerView, textViewAddMechanismsConst, textViewDurationConst,
                    textViewDurationValue, textViewInfo, textViewMaterials, textViewMechanismConst,
                    textViewMechanismValue, textViewResponsiblePersonConst,
                    textViewResponsiblePersonValue, textViewRoadsConst, textViewRoadsValue,
                    textViewRouteValue, textViewRoutesConst, textViewWorkersConst);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so the message reads like Missing required view with ID:
        // com.example.kpdarbuapskaita:id/buttonStart.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever receives a partly filled binding;
        // both inflate methods let the exception pass through unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
