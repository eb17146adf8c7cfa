/*
 * Gives typed access to the views of one audit record row: the send button, selection checkbox,
 * badge and the amount, id and two extra text lines. The inflate overloads build the view tree
 * from the item_audit_record layout and pass it to bind. bind can also be called directly on a row
 * that was already inflated. bind looks up each required child by id in a fixed order and returns
 * a binding only when every one is found; otherwise it throws with the resource name of the first
 * id that was absent.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;

public final class ItemAuditRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendOne;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Holds the same LinearLayout object that getRoot returns, because bind casts the root view
   * itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout rowRoot;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvRecordAmount;

  @NonNull
  public final TextView tvRecordId;

  @NonNull
  public final TextView tvRecordLine2;

  @NonNull
  public final TextView tvRecordLine3;

  private ItemAuditRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendOne,
      @NonNull CheckBox cbSelect, @NonNull LinearLayout rowRoot, @NonNull TextView tvBadge,
      @NonNull TextView tvRecordAmount, @NonNull TextView tvRecordId,
      @NonNull TextView tvRecordLine2, @NonNull TextView tvRecordLine3) {
    this.rootView = rootView;
    this.btnSendOne = btnSendOne;
    this.cbSelect = cbSelect;
    this.rowRoot = rowRoot;
    this.tvBadge = tvBadge;
    this.tvRecordAmount = tvRecordAmount;
    this.tvRecordId = tvRecordId;
    this.tvRecordLine2 = tvRecordLine2;
    this.tvRecordLine3 = tvRecordLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater still uses parent to build layout params but does not attach;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_audit_record, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSendOne;
      TextView btnSendOne = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOne == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The top element of the layout must be a LinearLayout for this cast to succeed; any other
      // root type throws ClassCastException here.
      LinearLayout rowRoot = (LinearLayout) rootView;

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvRecordAmount;
      TextView tvRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAmount == null) {
        break missingId;
      }

      id = R.id.tvRecordId;
      TextView tvRecordId = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordId == null) {
        break missingId;
      }

      id = R.id.tvRecordLine2;
      TextView tvRecordLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLine2 == null) {
        break missingId;
      }

      id = R.id.tvRecordLine3;
      TextView tvRecordLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLine3 == null) {
        break missingId;
      }

      return new ItemAuditRecordBinding((LinearLayout) rootView, btnSendOne, cbSelect, rowRoot,
          tvBadge, tvRecordAmount, tvRecordId, tvRecordLine2, tvRecordLine3);
    }
    // Turns the numeric id into its full resource name for the message; for example, if both
    // tvBadge and tvRecordLine3 are absent, only tvBadge is reported, because its check runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
