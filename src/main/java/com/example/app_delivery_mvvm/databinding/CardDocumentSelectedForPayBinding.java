/*
 * Wraps the card_document_selected_for_pay layout, whose root is a CardView holding a check
 * control, an image and five text views. Inflation goes through bind, which checks the views in a
 * fixed order and stops at the first one absent. The binding is therefore either complete or not
 * created at all. All references are final and set only in the private constructor.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;

/**
 * Binds R.layout.card_document_selected_for_pay. cardContent and getRoot() return the same CardView instance.
 */
public final class CardDocumentSelectedForPayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardContent;

  /**
   * Typed as CompoundButton, so any checkable widget with this id fits, and callers use its
   * checked state and checked-change listener through that API.
   */
  @NonNull
  public final CompoundButton checkPay;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDateDocument;

  @NonNull
  public final TextView tvDateExpiration;

  @NonNull
  public final TextView tvInvoiceCode;

  private CardDocumentSelectedForPayBinding(@NonNull CardView rootView, @NonNull CardView cardContent, @NonNull CompoundButton checkPay, @NonNull ImageView ivUpload, @NonNull TextView tvAmount, @NonNull TextView tvBalance, @NonNull TextView tvDateDocument, @NonNull TextView tvDateExpiration, @NonNull TextView tvInvoiceCode) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.checkPay = checkPay;
    this.ivUpload = ivUpload;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvDateDocument = tvDateDocument;
    this.tvDateExpiration = tvDateExpiration;
    this.tvInvoiceCode = tvInvoiceCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
   * three-argument form when the target container is known.
   */
  @NonNull
  public static CardDocumentSelectedForPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDocumentSelectedForPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that after the root has LayoutParams made
    // from parent.
    View root = inflater.inflate(R.layout.card_document_selected_for_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDocumentSelectedForPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view message.
      CardView cardContent = (CardView) rootView;

      // Lookups follow field order, and once one returns null the rest are skipped, so only the
      // first absent id is reported even when several are missing.
      id = R.id.checkPay;
      CompoundButton checkPay = ViewBindings.findChildViewById(rootView, id);
      if (checkPay == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDateDocument;
      TextView tvDateDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDocument == null) {
        break missingId;
      }

      id = R.id.tvDateExpiration;
      TextView tvDateExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpiration == null) {
        break missingId;
      }

      id = R.id.tvInvoiceCode;
      TextView tvInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCode == null) {
        break missingId;
      }

      return new CardDocumentSelectedForPayBinding((CardView) rootView, cardContent, checkPay, ivUpload, tvAmount, tvBalance, tvDateDocument, tvDateExpiration, tvInvoiceCode);
    }
    // getResourceName turns the numeric id into its package:id/name form; for example, the message
    // ends in id/tvBalance when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
