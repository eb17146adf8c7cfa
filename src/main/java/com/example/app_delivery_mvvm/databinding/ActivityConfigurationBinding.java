/*
 * Gives typed, null-checked access to the views of the activity_configuration layout, whose root
 * is a DrawerLayout. inflate inflates the layout and passes its root to bind. bind can also be
 * called on a root that is already inflated. bind resolves thirteen child views by ID, takes the
 * root itself as the main field, and only then calls the private constructor, so every public
 * field is non-null once an instance exists. The first view that cannot be found ends binding with
 * an exception naming its resource.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ==============================================================================
 * Clase generada automáticamente por ViewBinding
 *
 * Este código pertenece al archivo XML:
 * res/layout/activity_configuration.xml
 *
 * Propósito:
 * - Acceder de forma tipada a las vistas definidas
 *   en el archivo de layout XML.
 * ==============================================================================
 */
public final class ActivityConfigurationBinding implements ViewBinding {
  /**
   * The layout root, typed as DrawerLayout because bind casts the received view to it; it is the
   * same object stored in main.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnAuditCenter;

  @NonNull
  public final MaterialButton btnDeleteDB;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearProgressIndicator lprBar;

  /**
   * Holds the root itself: the root carries this ID, and the child search never examines the root,
   * so bind assigns it from the cast instead of looking it up.
   */
  @NonNull
  public final DrawerLayout main;

  @NonNull
  public final NestedScrollView nestedContent;

  /**
   * Bound from R.id.planets_spinner; the field name is the camel-case form of that ID, so search
   * the layout for the underscore spelling when renaming.
   */
  @NonNull
  public final Spinner planetsSpinner;

  @NonNull
  public final Spinner spinnerLenguaje;

  @NonNull
  public final MaterialSwitch switchMode;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvUserDescription;

  @NonNull
  public final TextView tvUserName;

  private ActivityConfigurationBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnAuditCenter,
      @NonNull MaterialButton btnDeleteDB, @NonNull MaterialButton btnLogout,
      @NonNull CircleImageView imgUser, @NonNull LinearProgressIndicator lprBar,
      @NonNull DrawerLayout main, @NonNull NestedScrollView nestedContent,
      @NonNull Spinner planetsSpinner, @NonNull Spinner spinnerLenguaje,
      @NonNull MaterialSwitch switchMode, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvUserDescription, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAuditCenter = btnAuditCenter;
    this.btnDeleteDB = btnDeleteDB;
    this.btnLogout = btnLogout;
    this.imgUser = imgUser;
    this.lprBar = lprBar;
    this.main = main;
    this.nestedContent = nestedContent;
    this.planetsSpinner = planetsSpinner;
    this.spinnerLenguaje = spinnerLenguaje;
    this.switchMode = switchMode;
    this.topAppBar = topAppBar;
    this.tvUserDescription = tvUserDescription;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the DrawerLayout that bind received, the same reference as main, so the caller can
   * attach the whole hierarchy.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root gets no layout params built from a
   * container.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root and not the parent;
    // bind needs that root, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_configuration, parent, false);
    // Attaching happens manually after inflation; attachToParent true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the DrawerLayout root of an activity_configuration hierarchy: children are
   * searched only beneath it, and it is cast twice, once for rootView and once for main, so a
   * different root type throws ClassCastException.
   */
  @NonNull
  public static ActivityConfigurationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Each lookup first stores its ID in id, and a break leaves that value in place, so after the
    // block id names the view that was not found. Order matters: with btnLogout and tvUserName
    // both absent, btnLogout is reported because it is checked first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnAuditCenter;
      MaterialButton btnAuditCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAuditCenter == null) {
        break missingId;
      }

      id = R.id.btnDeleteDB;
      MaterialButton btnDeleteDB = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDB == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lprBar;
      LinearProgressIndicator lprBar = ViewBindings.findChildViewById(rootView, id);
      if (lprBar == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants of rootView, so a lookup would never match the
      // root's own ID; the root is taken directly here instead.
      DrawerLayout main = (DrawerLayout) rootView;

      id = R.id.nestedContent;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.planets_spinner;
      Spinner planetsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (planetsSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerLenguaje;
      Spinner spinnerLenguaje = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLenguaje == null) {
        break missingId;
      }

      id = R.id.switchMode;
      MaterialSwitch switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvUserDescription;
      TextView tvUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescription == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all thirteen child lookups succeeded; any failure jumps past this
      // return to the throw.
      return new ActivityConfigurationBinding((DrawerLayout) rootView, appbar, btnAuditCenter,
          btnDeleteDB, btnLogout, imgUser, lprBar, main, nestedContent, planetsSpinner,
          spinnerLenguaje, switchMode, topAppBar, tvUserDescription, tvUserName);
    }
    // Converts the failing ID into its package:type/entry resource name so the message names the
    // view, for example ending in id/planets_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the guarantee that every field of a constructed
    // binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
