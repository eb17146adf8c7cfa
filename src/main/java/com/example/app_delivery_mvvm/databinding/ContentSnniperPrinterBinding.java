/*
 * Binds the content_snniper_printer layout, an ImageView and two TextViews under a LinearLayout
 * root, held as final fields. inflate builds the tree and defers to bind, which finds the three
 * children in order and throws on the first missing one.
 */
package com.example.app_delivery_mvvm.databinding;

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

import com.example.app_delivery_mvvm.R;

public final class ContentSnniperPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrinterIcon;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvPrinterSize;

  private ContentSnniperPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrinterIcon, @NonNull TextView tvPrinterName,
      @NonNull TextView tvPrinterSize) {
    this.rootView = rootView;
    this.ivPrinterIcon = ivPrinterIcon;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterSize = tvPrinterSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSnniperPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSnniperPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. When attachToParent is true
    // it is then added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_snniper_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSnniperPrinterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // Lookups run icon, then name, then size; if both name and size are absent, only
      // tvPrinterName is reported because the block is left at the first failure.
      id = R.id.ivPrinterIcon;
      ImageView ivPrinterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterIcon == null) {
        break missingId;
      }

      id = R.id.tvPrinterName;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tvPrinterSize;
      TextView tvPrinterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterSize == null) {
        break missingId;
      }

      // All three children exist by now, but a root that is not a LinearLayout still fails this
      // cast with a ClassCastException.
      return new ContentSnniperPrinterBinding((LinearLayout) rootView, ivPrinterIcon, tvPrinterName,
          tvPrinterSize);
    }
    // id still names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
