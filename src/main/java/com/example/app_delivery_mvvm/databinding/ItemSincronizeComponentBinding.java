/*
 * Binds the item_sincronize_component layout: a LinearLayout root holding a Lottie animation view,
 * a Material linear progress indicator and two text views. Inflation returns the root to bind,
 * which resolves the four children in order and builds the binding only if all of them exist.
 * Otherwise bind throws NullPointerException naming the first absent id. References are set once
 * and are not replaced.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.app_delivery_mvvm.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemSincronizeComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must use that widget or a
   * subclass of it for this id.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearProgressIndicator progressLoad;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvData;

  private ItemSincronizeComponentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull LinearProgressIndicator progressLoad,
      @NonNull TextView tvCount, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.progressLoad = progressLoad;
    this.tvCount = tvCount;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSincronizeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSincronizeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never attaches here; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sincronize_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSincronizeComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      // A view with this id that is not a LinearProgressIndicator throws ClassCastException on
      // this assignment, not the missing-view NullPointerException.
      LinearProgressIndicator progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups, so a wrong root type shows up only
      // when every child is present.
      return new ItemSincronizeComponentBinding((LinearLayout) rootView, lottie, progressLoad,
          tvCount, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
