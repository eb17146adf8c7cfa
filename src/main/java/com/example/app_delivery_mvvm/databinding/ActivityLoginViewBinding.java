/*
 * Holds typed references to the views of activity_login_view. inflate builds the layout and hands
 * its root to bind. bind looks up every required child by id and builds the binding, or throws,
 * naming the first id it could not find.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.app_delivery_mvvm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginViewBinding implements ViewBinding {
  /**
   * Reached through getRoot; this is the same object as loginParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final LinearLayout loginParent;

  @NonNull
  public final LinearProgressIndicator lprBar;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextInputEditText username;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private ActivityLoginViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull CheckBox cbRemember, @NonNull LinearLayout loginParent,
      @NonNull LinearProgressIndicator lprBar, @NonNull TextInputEditText txtPassword,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.loginParent = loginParent;
    this.lprBar = lprBar;
    this.txtPassword = txtPassword;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the parent's layout params apply; the view is
    // attached afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_login_view, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginViewBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so the error below can name it.
    int id;
    // Each break leaves the block with id still set to the missing view's id, skipping the return.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbRemember;
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      // The root itself is loginParent, so it is cast rather than looked up; a root of another
      // type throws ClassCastException.
      LinearLayout loginParent = (LinearLayout) rootView;

      id = R.id.lprBar;
      LinearProgressIndicator lprBar = ViewBindings.findChildViewById(rootView, id);
      if (lprBar == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ActivityLoginViewBinding((LinearLayout) rootView, btnLogin, cbRemember,
          loginParent, lprBar, txtPassword, username);
    }
    // For example, com.example.app_delivery_mvvm:id/username when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
