/*
 * Gives typed access to the activity_value_select layout: a LinearLayout root with a done button
 * and a plain TextView for the value. inflate creates the tree and passes it to bind, which looks
 * up button_done and then text_value. The binding is returned only when both exist; otherwise the
 * first absent id is named in a NullPointerException.
 */
package com.zalroria.tasker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroria.tasker.R;

/**
 * Holds the views of activity_value_select, found once at bind time.
 */
public final class ActivityValueSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final TextView textValue;

  private ActivityValueSelectBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValueSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_value_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValueSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id at the lookup that failed, so the error names button_done whenever it is
    // missing, even if text_value is missing too.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new ActivityValueSelectBinding((LinearLayout) rootView, buttonDone, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
