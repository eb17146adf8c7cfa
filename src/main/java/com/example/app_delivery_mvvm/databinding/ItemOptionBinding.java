/*
 * Binds the item_option layout, a CardView root with an icon and a label. bind casts the root,
 * looks up the icon and then the label, and builds the binding only when both are present. The
 * inflate overloads both go through bind.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;

/**
 * Binds R.layout.item_option. contentOption and getRoot() return the same CardView instance.
 */
public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView contentOption;

  @NonNull
  public final ImageView iconOption;

  @NonNull
  public final TextView textOption;

  private ItemOptionBinding(@NonNull CardView rootView, @NonNull CardView contentOption, @NonNull ImageView iconOption, @NonNull TextView textOption) {
    this.rootView = rootView;
    this.contentOption = contentOption;
    this.iconOption = iconOption;
    this.textOption = textOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without LayoutParams, so it can be added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the inflater; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView contentOption = (CardView) rootView;

      // If iconOption is absent, the label is never looked up, and the error names iconOption even
      // when both views are missing.
      id = R.id.iconOption;
      ImageView iconOption = ViewBindings.findChildViewById(rootView, id);
      if (iconOption == null) {
        break missingId;
      }

      id = R.id.textOption;
      TextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      return new ItemOptionBinding((CardView) rootView, contentOption, iconOption, textOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
