/*
 * Wraps the update_application_window layout, whose root is a LinearLayout. It exposes a button,
 * an image, a general text view and four text views for current version, new version, status and
 * an error as final fields. Both inflate methods end in bind, which looks up the seven children by
 * id in the order they are declared. bind returns an instance only when all seven are found and
 * otherwise throws, naming the first absent id. getRoot returns the LinearLayout that was passed
 * to bind.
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

public final class UpdateApplicationWindowBinding implements ViewBinding {
  /**
   * The root type here is LinearLayout, so bind's cast fails with ClassCastException for a layout
   * whose root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView updateError;

  private UpdateApplicationWindowBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull ImageView imageView1, @NonNull TextView textView1,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvNewVersion,
      @NonNull TextView tvStatus, @NonNull TextView updateError) {
    this.rootView = rootView;
    this.button1 = button1;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvStatus = tvStatus;
    this.updateError = updateError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateApplicationWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateApplicationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the inflater returns the window root itself, which bind needs
    // for its lookups.
    View root = inflater.inflate(R.layout.update_application_window, parent, false);
    // Requires a non-null parent whenever the flag is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateApplicationWindowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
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

      id = R.id.tv_CurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_NewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_Status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.updateError;
      TextView updateError = ViewBindings.findChildViewById(rootView, id);
      if (updateError == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a non-null view, so every constructor
      // argument is non-null.
      return new UpdateApplicationWindowBinding((LinearLayout) rootView, button1, imageView1,
          textView1, tvCurrentVersion, tvNewVersion, tvStatus, updateError);
    }
    // For example, if only updateError is absent, the six earlier lookups succeed, the break comes
    // from the last check, and the message names R.id.updateError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
