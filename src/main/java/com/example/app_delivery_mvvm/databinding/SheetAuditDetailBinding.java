/*
 * Gives typed access to the title, body and action button of the audit detail sheet layout. The
 * inflate overloads build the sheet from sheet_audit_detail and hand the result to bind. bind can
 * also wrap a view that is already inflated. bind checks the action button, then the body, then
 * the title, and returns a binding only when all three are present; otherwise it throws with the
 * name of the first missing one.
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

import com.example.app_delivery_mvvm.R;
import com.google.android.material.button.MaterialButton;

public final class SheetAuditDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSheetAction;

  @NonNull
  public final TextView tvSheetBody;

  @NonNull
  public final TextView tvSheetTitle;

  private SheetAuditDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSheetAction, @NonNull TextView tvSheetBody,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnSheetAction = btnSheetAction;
    this.tvSheetBody = tvSheetBody;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, if given, only supplies layout params; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.sheet_audit_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAuditDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSheetAction;
      MaterialButton btnSheetAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetAction == null) {
        break missingId;
      }

      id = R.id.tvSheetBody;
      TextView tvSheetBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetBody == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so the top element of sheet_audit_detail must be a
      // LinearLayout or this line throws ClassCastException.
      return new SheetAuditDetailBinding((LinearLayout) rootView, btnSheetAction, tvSheetBody,
          tvSheetTitle);
    }
    // For example, if the body and title are both absent, the message names tvSheetBody, because
    // it is checked before the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
