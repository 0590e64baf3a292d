/*
 * Binds the fragment_jobs_list layout, exposing its two buttons, a RecyclerView and a TextView as
 * public final fields alongside the ConstraintLayout root. The inflate methods build the tree,
 * optionally attach it to a parent, and hand the root to bind. bind resolves each child by id in
 * order and throws on the first missing one, so a returned instance has every field set.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class FragmentJobsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNewJob;

  @NonNull
  public final Button checkKM;

  @NonNull
  public final RecyclerView jobListRecyclerView;

  @NonNull
  public final TextView tvRoadKm;

  private FragmentJobsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNewJob, @NonNull Button checkKM,
      @NonNull RecyclerView jobListRecyclerView, @NonNull TextView tvRoadKm) {
    this.rootView = rootView;
    this.buttonNewJob = buttonNewJob;
    this.checkKM = checkKM;
    this.jobListRecyclerView = jobListRecyclerView;
    this.tvRoadKm = tvRoadKm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attaching happens only in the
    // branch below; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_jobs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go buttonNewJob, checkKM, job_list_recyclerView, tvRoadKm; id tracks the current one
    // so a break reports exactly that view.
    missingId: {
      id = R.id.buttonNewJob;
      Button buttonNewJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewJob == null) {
        break missingId;
      }

      id = R.id.checkKM;
      Button checkKM = ViewBindings.findChildViewById(rootView, id);
      if (checkKM == null) {
        break missingId;
      }

      // The id is job_list_recyclerView while the field is jobListRecyclerView, so the two names
      // differ when searching.
      id = R.id.job_list_recyclerView;
      RecyclerView jobListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvRoadKm;
      TextView tvRoadKm = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadKm == null) {
        break missingId;
      }

      return new FragmentJobsListBinding((ConstraintLayout) rootView, buttonNewJob, checkKM,
          jobListRecyclerView, tvRoadKm);
    }
    // Resolves the numeric id to its full resource name for the message; the NullPointerException
    // then propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
