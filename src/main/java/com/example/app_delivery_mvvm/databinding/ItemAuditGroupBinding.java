/*
 * Binds the item_audit_group layout, a MaterialButton and eight TextViews under a LinearLayout
 * root, kept as final fields. Both inflate overloads end in bind, which resolves the nine children
 * in the order of its checks and throws a NullPointerException naming the first one absent. bind
 * can also wrap a view tree produced elsewhere, as long as it has the same IDs and view types.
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

public final class ItemAuditGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material Components MaterialButton, so the layout element must be one, or a
   * subclass of one, for the lookup's cast to succeed.
   */
  @NonNull
  public final MaterialButton btnSendGroup;

  @NonNull
  public final TextView tvGroupAviso;

  @NonNull
  public final TextView tvGroupCobros;

  @NonNull
  public final TextView tvGroupDate;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvGroupPills;

  @NonNull
  public final TextView tvGroupSub;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvToggle;

  private ItemAuditGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendGroup, @NonNull TextView tvGroupAviso,
      @NonNull TextView tvGroupCobros, @NonNull TextView tvGroupDate, @NonNull TextView tvGroupId,
      @NonNull TextView tvGroupPills, @NonNull TextView tvGroupSub, @NonNull TextView tvSelectAll,
      @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.btnSendGroup = btnSendGroup;
    this.tvGroupAviso = tvGroupAviso;
    this.tvGroupCobros = tvGroupCobros;
    this.tvGroupDate = tvGroupDate;
    this.tvGroupId = tvGroupId;
    this.tvGroupPills = tvGroupPills;
    this.tvGroupSub = tvGroupSub;
    this.tvSelectAll = tvSelectAll;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is not attached to any container.
   */
  @NonNull
  public static ItemAuditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater takes layout params from it, and attachToRoot stays false so
    // root is the item's own LinearLayout. addView then attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_audit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditGroupBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // id is written before each lookup; if tvGroupPills is absent, for example, the five earlier
      // checks pass and the error names tvGroupPills rather than a later view.
      id = R.id.btnSendGroup;
      MaterialButton btnSendGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupAviso;
      TextView tvGroupAviso = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAviso == null) {
        break missingId;
      }

      id = R.id.tvGroupCobros;
      TextView tvGroupCobros = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCobros == null) {
        break missingId;
      }

      id = R.id.tvGroupDate;
      TextView tvGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDate == null) {
        break missingId;
      }

      id = R.id.tvGroupId;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tvGroupPills;
      TextView tvGroupPills = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPills == null) {
        break missingId;
      }

      id = R.id.tvGroupSub;
      TextView tvGroupSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSub == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // All nine children exist here, but a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      return new ItemAuditGroupBinding((LinearLayout) rootView, btnSendGroup, tvGroupAviso,
          tvGroupCobros, tvGroupDate, tvGroupId, tvGroupPills, tvGroupSub, tvSelectAll, tvToggle);
    }
    // Resolves the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
