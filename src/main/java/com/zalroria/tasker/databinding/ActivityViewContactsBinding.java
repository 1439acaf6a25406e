/*
 * Gives typed access to the activity_view_contacts layout: a FrameLayout root holding one
 * ImageView, image_qr. inflate builds the tree and hands it to bind. bind returns the binding when
 * image_qr is found under the root, and otherwise throws a NullPointerException carrying the id's
 * full resource name.
 */
package com.zalroria.tasker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroria.tasker.R;

/**
 * Holds the views of activity_view_contacts, found once at bind time.
 */
public final class ActivityViewContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageQr;

  private ActivityViewContactsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageQr) {
    this.rootView = rootView;
    this.imageQr = imageQr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the FrameLayout itself; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_view_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewContactsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means image_qr was missing.
    missingId: {
      id = R.id.image_qr;
      ImageView imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivityViewContactsBinding((FrameLayout) rootView, imageQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
