/*
 * Wraps the updated_window layout, whose root is a LinearLayout. It exposes an OK button, an image
 * and a text view as final fields. The inflate methods pass the inflated root to bind, which finds
 * the three children by id in declaration order. bind builds the wrapper only when all three are
 * present and otherwise throws with the first missing id's resource name. getRoot returns that
 * same root.
 */
package com.example.kpdarbuapskaita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kpdarbuapskaita.R;

public final class UpdatedWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1Ok;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  private UpdatedWindowBinding(@NonNull LinearLayout rootView, @NonNull Button button1Ok,
      @NonNull ImageView imageView1, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.button1Ok = button1Ok;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the window root, not the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.updated_window, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedWindowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button1Ok;
      Button button1Ok = ViewBindings.findChildViewById(rootView, id);
      if (button1Ok == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // three lookups have succeeded.
      return new UpdatedWindowBinding((LinearLayout) rootView, button1Ok, imageView1, textView1);
    }
    // Runs only after a break, so id is one of the three ids above, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
