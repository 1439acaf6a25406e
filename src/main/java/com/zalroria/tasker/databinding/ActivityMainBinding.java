/*
 * Gives typed access to the activity_main layout: a FrameLayout root holding a
 * WearableRecyclerView and a ProgressBar. inflate builds the tree and hands it to bind, which
 * finds recycle_view first and progress_bar second. The first view that is absent stops the
 * search, and its id goes into the thrown message.
 */
package com.zalroria.tasker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.WearableRecyclerView;

import com.zalroria.tasker.R;

/**
 * Holds the views of activity_main, found once at bind time.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WearableRecyclerView recycleView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull WearableRecyclerView recycleView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout's own root; when asked, it is
    // then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the lookup that failed, so with recycle_view present but
    // progress_bar gone the error names progress_bar.
    missingId: {
      id = R.id.recycle_view;
      WearableRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ActivityMainBinding((FrameLayout) rootView, recycleView, progressBar);
    }
    // getResourceName returns the full package:type/entry name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
