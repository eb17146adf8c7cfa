/*
 * Binds the header_menu layout, whose root is a FrameLayout, to twelve final fields covering
 * brand, company, user profile and status views. inflate builds the tree and hands its root to
 * bind. bind resolves each child by ID in the order of its checks and throws a
 * NullPointerException naming the first one not found. The private constructor fixes every
 * reference once, so a binding belongs to a single inflated header.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_delivery_mvvm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderMenuBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout companyContainer;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout headerBrand;

  @NonNull
  public final ImageView logoApp;

  /**
   * Its class comes from the hdodenhof circleimageview library, so the layout element must be of
   * that type or the cast at the lookup in bind fails.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * separator and statusIndicator are plain View references: any View subclass in the layout
   * satisfies their lookups, and only View methods are reachable on them without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout userProfileContainer;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView username;

  private HeaderMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull LinearLayout companyContainer, @NonNull TextView companyName,
      @NonNull LinearLayout headerBrand, @NonNull ImageView logoApp,
      @NonNull CircleImageView profileImage, @NonNull View separator,
      @NonNull View statusIndicator, @NonNull TextView statusText,
      @NonNull LinearLayout userProfileContainer, @NonNull TextView userTitle,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.appName = appName;
    this.companyContainer = companyContainer;
    this.companyName = companyName;
    this.headerBrand = headerBrand;
    this.logoApp = logoApp;
    this.profileImage = profileImage;
    this.separator = separator;
    this.statusIndicator = statusIndicator;
    this.statusText = statusText;
    this.userProfileContainer = userProfileContainer;
    this.userTitle = userTitle;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's FrameLayout, which bind
    // needs. Attaching is then done by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMenuBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // Each step stores the ID first, so a break leaves id on the missing view; a header lacking
      // only username passes eleven checks before failing on the last one.
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.companyContainer;
      LinearLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.headerBrand;
      LinearLayout headerBrand = ViewBindings.findChildViewById(rootView, id);
      if (headerBrand == null) {
        break missingId;
      }

      id = R.id.logoApp;
      ImageView logoApp = ViewBindings.findChildViewById(rootView, id);
      if (logoApp == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.userProfileContainer;
      LinearLayout userProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (userProfileContainer == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException after all
      // twelve children were found.
      return new HeaderMenuBinding((FrameLayout) rootView, appName, companyContainer, companyName,
          headerBrand, logoApp, profileImage, separator, statusIndicator, statusText,
          userProfileContainer, userTitle, username);
    }
    // Turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
