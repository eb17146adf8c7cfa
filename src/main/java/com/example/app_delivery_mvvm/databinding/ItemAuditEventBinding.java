/*
 * Binds the item_audit_event layout, four TextViews and a View under a LinearLayout root. bind
 * exposes that root twice: as the private rootView returned by getRoot and as the public rowRoot
 * field, which are the same object. inflate builds the tree and passes its root to bind, which
 * looks up the five children and throws on the first missing one.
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

public final class ItemAuditEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same instance as rootView, not a child lookup, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout rowRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDot;

  private ItemAuditEventBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowRoot,
      @NonNull TextView tvAction, @NonNull TextView tvDetail, @NonNull TextView tvMeta,
      @NonNull TextView tvTime, @NonNull View viewDot) {
    this.rootView = rootView;
    this.rowRoot = rowRoot;
    this.tvAction = tvAction;
    this.tvDetail = tvDetail;
    this.tvMeta = tvMeta;
    this.tvTime = tvTime;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself. With attachToParent true, addView attaches
    // it, and parent must not be null.
    View root = inflater.inflate(R.layout.item_audit_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditEventBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException even when every child is present.
      LinearLayout rowRoot = (LinearLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // viewDot is typed as plain View, so any View subclass in the layout satisfies this lookup.
      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new ItemAuditEventBinding((LinearLayout) rootView, rowRoot, tvAction, tvDetail, tvMeta,
          tvTime, viewDot);
    }
    // id holds the ID of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
