/*
 * Binds the card_invoice layout, a CardView root containing an indicator view, two LinearLayout
 * sections, a ProgressBar and seven text views. bind casts the root, then resolves the eleven
 * children one by one in field order, and constructs the binding only once every lookup has
 * succeeded. inflate only produces the root and delegates to bind. The field names layoutCobrar
 * and layoutEntregar are the camel-case forms of the ids layout_cobrar and layout_entregar.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;

/**
 * Binds R.layout.card_invoice. cardDocuments and getRoot() return the same CardView instance.
 */
public final class CardInvoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardDocuments;

  /**
   * Declared as View, so the layout may use any widget type for this id without a cast failure.
   */
  @NonNull
  public final View indicatorInvoice;

  /**
   * Both sections are typed as LinearLayout, so a different container with these ids fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout layoutCobrar;

  @NonNull
  public final LinearLayout layoutEntregar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleDoc;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDateDoc;

  @NonNull
  public final TextView tvInitBalance;

  @NonNull
  public final TextView tvLiq;

  @NonNull
  public final TextView tvMonto;

  @NonNull
  public final TextView tvTypeDoc;

  private CardInvoiceBinding(@NonNull CardView rootView, @NonNull CardView cardDocuments, @NonNull View indicatorInvoice, @NonNull LinearLayout layoutCobrar, @NonNull LinearLayout layoutEntregar, @NonNull ProgressBar progressBar, @NonNull TextView titleDoc, @NonNull TextView tvBalance, @NonNull TextView tvDateDoc, @NonNull TextView tvInitBalance, @NonNull TextView tvLiq, @NonNull TextView tvMonto, @NonNull TextView tvTypeDoc) {
    this.rootView = rootView;
    this.cardDocuments = cardDocuments;
    this.indicatorInvoice = indicatorInvoice;
    this.layoutCobrar = layoutCobrar;
    this.layoutEntregar = layoutEntregar;
    this.progressBar = progressBar;
    this.titleDoc = titleDoc;
    this.tvBalance = tvBalance;
    this.tvDateDoc = tvDateDoc;
    this.tvInitBalance = tvInitBalance;
    this.tvLiq = tvLiq;
    this.tvMonto = tvMonto;
    this.tvTypeDoc = tvTypeDoc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no LayoutParams
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, and only attachToParent decides attaching, so with true
    // the root is added once, by addView, as the last child of parent.
    View root = inflater.inflate(R.layout.card_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view message.
      CardView cardDocuments = (CardView) rootView;

      id = R.id.indicatorInvoice;
      View indicatorInvoice = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInvoice == null) {
        break missingId;
      }

      id = R.id.layout_cobrar;
      LinearLayout layoutCobrar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCobrar == null) {
        break missingId;
      }

      id = R.id.layout_entregar;
      LinearLayout layoutEntregar = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntregar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleDoc;
      TextView titleDoc = ViewBindings.findChildViewById(rootView, id);
      if (titleDoc == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDateDoc;
      TextView tvDateDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDoc == null) {
        break missingId;
      }

      id = R.id.tvInitBalance;
      TextView tvInitBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvInitBalance == null) {
        break missingId;
      }

      id = R.id.tvLiq;
      TextView tvLiq = ViewBindings.findChildViewById(rootView, id);
      if (tvLiq == null) {
        break missingId;
      }

      id = R.id.tvMonto;
      TextView tvMonto = ViewBindings.findChildViewById(rootView, id);
      if (tvMonto == null) {
        break missingId;
      }

      id = R.id.tvTypeDoc;
      TextView tvTypeDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDoc == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every @NonNull field is set.
      return new CardInvoiceBinding((CardView) rootView, cardDocuments, indicatorInvoice, layoutCobrar, layoutEntregar, progressBar, titleDoc, tvBalance, tvDateDoc, tvInitBalance, tvLiq, tvMonto, tvTypeDoc);
    }
    // id still holds the value set just before the failing lookup; if tvLiq were the first absent
    // view, the message would end with id/tvLiq, and tvMonto and tvTypeDoc would not have been
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
