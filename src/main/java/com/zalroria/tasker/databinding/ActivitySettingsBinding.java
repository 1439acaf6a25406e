/*
 * Gives typed access to the activity_settings layout, whose root is itself a WearableRecyclerView.
 * bind does no child lookup: it casts the root and stores that same view as both rootView and
 * recycleView. So it never throws the missing-view error, only ClassCastException for a root of
 * another type.
 */
package com.zalroria.tasker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.wear.widget.WearableRecyclerView;

import com.zalroria.tasker.R;

/**
 * Holds the views of activity_settings, found once at bind time.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final WearableRecyclerView rootView;

  @NonNull
  public final WearableRecyclerView recycleView;

  private ActivitySettingsBinding(@NonNull WearableRecyclerView rootView,
      @NonNull WearableRecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public WearableRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the list itself; a true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // recycleView and rootView are one object, so changes made through either field affect the
    // same list.
    WearableRecyclerView recycleView = (WearableRecyclerView) rootView;
    return new ActivitySettingsBinding((WearableRecyclerView) rootView, recycleView);
  }
}
