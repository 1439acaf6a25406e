/*
 * Gives typed access to the activity_view layout: a LinearLayout root holding an image and three
 * text views for a title, a bank label and a bank value. inflate builds the tree and passes it to
 * bind, which takes the root as mainLayout. It then looks up imageView, text_bank, text_bank_value
 * and text_title in that order; the first one missing ends the search and is named in the thrown
 * exception.
 */
package com.zalroria.tasker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroria.tasker.R;

/**
 * Holds the views of activity_view, found once at bind time.
 */
public final class ActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mainLayout is the same LinearLayout object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textBank;

  @NonNull
  public final TextView textBankValue;

  @NonNull
  public final TextView textTitle;

  private ActivityViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull ImageView imageView, @NonNull TextView textBank, @NonNull TextView textBankValue,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.imageView = imageView;
    this.textBank = textBank;
    this.textBankValue = textBankValue;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException before
    // a missing child could be reported.
    LinearLayout mainLayout = (LinearLayout) rootView;

    int id;
    // A break keeps id at the lookup that failed; if text_bank and text_title are both missing,
    // only text_bank is reported since it is sought first.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_bank;
      TextView textBank = ViewBindings.findChildViewById(rootView, id);
      if (textBank == null) {
        break missingId;
      }

      id = R.id.text_bank_value;
      TextView textBankValue = ViewBindings.findChildViewById(rootView, id);
      if (textBankValue == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivityViewBinding((LinearLayout) rootView, mainLayout, imageView, textBank,
          textBankValue, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
