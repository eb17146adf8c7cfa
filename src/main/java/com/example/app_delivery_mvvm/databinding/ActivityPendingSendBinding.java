/*
 * Gives typed, null-checked access to the views of the activity_pending_send layout. inflate
 * inflates the layout and hands its root to bind, and bind can also be used on a root that is
 * already inflated. bind resolves thirteen child views by ID and only then runs the private
 * constructor, so each public field is non-null for the life of the instance. The first view
 * missing from the hierarchy stops binding with an exception naming it.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * ==============================================================================
 * Clase generada automáticamente por ViewBinding
 *
 * Este código pertenece al archivo XML:
 * res/layout/activity_pending_send.xml
 *
 * Propósito:
 * - Acceder de forma tipada a las vistas definidas
 *   en el archivo de layout XML.
 * ==============================================================================
 */
public final class ActivityPendingSendBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout because bind casts the received view to it; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ChipGroup chipFilter;

  /**
   * R.id values are shared across layouts, and emptyState, toolbar and tvSubtitle also exist in
   * the audit log layout; since lookups search only below this binding's root, each resolves to
   * the view in this hierarchy.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final LinearProgressIndicator progressSending;

  @NonNull
  public final RecyclerView rvPending;

  @NonNull
  public final FrameLayout sendingOverlay;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvLost;

  @NonNull
  public final TextView tvSelection;

  @NonNull
  public final TextView tvSendingStatus;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityPendingSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull MaterialButton btnSend,
      @NonNull ChipGroup chipFilter, @NonNull LinearLayout emptyState,
      @NonNull LinearProgressIndicator progressSending, @NonNull RecyclerView rvPending,
      @NonNull FrameLayout sendingOverlay, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvConnection, @NonNull TextView tvLost, @NonNull TextView tvSelection,
      @NonNull TextView tvSendingStatus, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnSend = btnSend;
    this.chipFilter = chipFilter;
    this.emptyState = emptyState;
    this.progressSending = progressSending;
    this.rvPending = rvPending;
    this.sendingOverlay = sendingOverlay;
    this.toolbar = toolbar;
    this.tvConnection = tvConnection;
    this.tvLost = tvLost;
    this.tvSelection = tvSelection;
    this.tvSendingStatus = tvSendingStatus;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the exact view passed to bind, so the hierarchy holding all the fields below can be
   * attached by the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so no layout params are built for the root from a
   * container.
   */
  @NonNull
  public static ActivityPendingSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back this layout's root instead of the
    // parent, which is the view bind requires; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pending_send, parent, false);
    // Attachment is done by hand after inflating; attachToParent true with a null parent fails
    // when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_pending_send hierarchy: every child is searched for
   * only beneath it, and it is cast to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPendingSendBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // id is assigned before each lookup and a break leaves it untouched, so after the block it
    // holds the failing ID. Lookups follow field order: with both btnSend and tvLost missing,
    // btnSend is checked first and reported.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chipFilter;
      ChipGroup chipFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipFilter == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.progressSending;
      LinearProgressIndicator progressSending = ViewBindings.findChildViewById(rootView, id);
      if (progressSending == null) {
        break missingId;
      }

      id = R.id.rvPending;
      RecyclerView rvPending = ViewBindings.findChildViewById(rootView, id);
      if (rvPending == null) {
        break missingId;
      }

      id = R.id.sendingOverlay;
      FrameLayout sendingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sendingOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConnection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tvLost;
      TextView tvLost = ViewBindings.findChildViewById(rootView, id);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tvSelection;
      TextView tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      id = R.id.tvSendingStatus;
      TextView tvSendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingStatus == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; any null sends control past this
      // return to the throw.
      return new ActivityPendingSendBinding((LinearLayout) rootView, bottomBar, btnSend, chipFilter,
          emptyState, progressSending, rvPending, sendingOverlay, toolbar, tvConnection, tvLost,
          tvSelection, tvSendingStatus, tvSubtitle);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message reads like
    // one ending in id/btnSend instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
