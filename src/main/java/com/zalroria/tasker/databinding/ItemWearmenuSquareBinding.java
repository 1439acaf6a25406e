/*
 * Wraps an inflated item layout whose root is a MaterialCardView, exposing typed references to its
 * image, menu container and three text views. Callers either inflate through inflate, which builds
 * the view unattached and may then add it to a parent, or pass an existing root to bind. bind
 * looks up every child by ID and throws if one is absent, so a returned binding never holds a null
 * view.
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

import com.google.android.material.card.MaterialCardView;
import com.zalroria.tasker.R;

public final class ItemWearmenuSquareBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * In bind, rootView and cardView receive the same object.
   */
  private ItemWearmenuSquareBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView image,
      @NonNull LinearLayout layoutMenu, @NonNull TextView layoutTitle, @NonNull TextView textView,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.layoutMenu = layoutMenu;
    this.layoutTitle = layoutTitle;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWearmenuSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWearmenuSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the card itself rather than the
    // parent, while still letting the parent supply layout params.
    View root = inflater.inflate(R.layout.item_wearmenu_square, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWearmenuSquareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // Holds the ID last tried, so after a break it names the view that was not found.
    int id;
    // Any break skips the return below and falls through to the exception.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new ItemWearmenuSquareBinding((MaterialCardView) rootView, cardView, image, layoutMenu,
          layoutTitle, textView, textView1);
    }
    // Converts the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
