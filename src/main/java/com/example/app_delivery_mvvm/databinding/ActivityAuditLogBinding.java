/*
 * Gives typed, null-checked access to the views of the activity_audit_log layout. Callers get an
 * instance through inflate, which inflates the layout and hands its root to bind, or they call
 * bind directly on a root that is already inflated. bind finds every child view by ID before the
 * private constructor runs, so each public field is set once and is never null afterwards. A
 * missing view stops construction with an exception that names it.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * ==============================================================================
 * Clase generada automáticamente por ViewBinding
 *
 * Este código pertenece al archivo XML:
 * res/layout/activity_audit_log.xml
 *
 * Propósito:
 * - Acceder de forma tipada a las vistas definidas
 *   en el archivo de layout XML.
 * ==============================================================================
 */
public final class ActivityAuditLogBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout because bind casts the view it receives to that type;
   * it is read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearFilters;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final ChipGroup chipCategory;

  @NonNull
  public final Chip chipErrors;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout exportOverlay;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final Spinner spPeriod;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityAuditLogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnShare,
      @NonNull MaterialButton btnVerify, @NonNull ChipGroup chipCategory,
      @NonNull Chip chipErrors, @NonNull LinearLayout emptyState, @NonNull EditText etSearch,
      @NonNull FrameLayout exportOverlay, @NonNull RecyclerView rvLog, @NonNull Spinner spPeriod,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnShare = btnShare;
    this.btnVerify = btnVerify;
    this.chipCategory = chipCategory;
    this.chipErrors = chipErrors;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.exportOverlay = exportOverlay;
    this.rvLog = rvLog;
    this.spPeriod = spPeriod;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the exact view that bind received, so the whole hierarchy behind the public fields can
   * be attached wherever the caller needs it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; without a parent the inflater builds no layout params
   * for the root from a container.
   */
  @NonNull
  public static ActivityAuditLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and that root is what bind must receive; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_audit_log, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true the parent must not be
    // null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_audit_log hierarchy: each child is searched for only
   * below it, and it is itself cast to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAuditLogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // id is set just before each lookup and left unchanged by a break, so after leaving the
    // labeled block it still holds the ID that failed. Lookups run in field order, so if both
    // btnShare and rvLog are absent, btnShare is the one reported.
    missingId: {
      id = R.id.btnClearFilters;
      MaterialButton btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.chipCategory;
      ChipGroup chipCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipCategory == null) {
        break missingId;
      }

      id = R.id.chipErrors;
      Chip chipErrors = ViewBindings.findChildViewById(rootView, id);
      if (chipErrors == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.exportOverlay;
      FrameLayout exportOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exportOverlay == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.spPeriod;
      Spinner spPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spPeriod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; any failure skips this return and falls
      // through to the throw below.
      return new ActivityAuditLogBinding((LinearLayout) rootView, btnClearFilters, btnShare,
          btnVerify, chipCategory, chipErrors, emptyState, etSearch, exportOverlay, rvLog, spPeriod,
          toolbar, tvSubtitle);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message ends in something like id/btnShare rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever holds a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
