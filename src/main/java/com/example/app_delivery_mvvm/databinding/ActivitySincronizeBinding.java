/*
 * Holds typed references to the views of activity_sincronize. Among them are sixteen rows, each an
 * include wrapped in its own ItemSincronizeComponentBinding, and one include wrapped in
 * ButtomsComponentBinding. inflate builds the layout and passes its root to bind. bind finds every
 * required child by id, in alphabetical order of the id names, and wraps the includes in their
 * nested bindings. It either returns a complete binding or throws a NullPointerException naming
 * the first id, in that order, that has no view. Every field is set once in the private
 * constructor and never changes.
 */
package com.example.app_delivery_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.app_delivery_mvvm.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySincronizeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLog;

  /**
   * A nested binding, not a View: bind finds the view with id buttoms and passes it to
   * ButtomsComponentBinding.bind, so callers reach the included layout's views through this field.
   */
  @NonNull
  public final ButtomsComponentBinding buttoms;

  @NonNull
  public final LinearLayout cardBtnLog;

  @NonNull
  public final LinearLayout cardLog;

  @NonNull
  public final LinearLayout contentDownload;

  @NonNull
  public final LinearLayout contentSincronize;

  /**
   * The sixteen item fields share one binding class, so the same inner ids occur under each
   * include. Reach inner views through the right field, since a search from the root would stop at
   * the first match.
   */
  @NonNull
  public final ItemSincronizeComponentBinding itemBank;

  @NonNull
  public final ItemSincronizeComponentBinding itemDownloadFive;

  @NonNull
  public final ItemSincronizeComponentBinding itemDownloadFour;

  @NonNull
  public final ItemSincronizeComponentBinding itemDownloadOne;

  @NonNull
  public final ItemSincronizeComponentBinding itemDownloadSeven;

  @NonNull
  public final ItemSincronizeComponentBinding itemDownloadSix;

  @NonNull
  public final ItemSincronizeComponentBinding itemDownloadThree;

  @NonNull
  public final ItemSincronizeComponentBinding itemReasonReturn;

  @NonNull
  public final ItemSincronizeComponentBinding itemSincronizeDoc;

  @NonNull
  public final ItemSincronizeComponentBinding itemSincronizeFive;

  @NonNull
  public final ItemSincronizeComponentBinding itemSincronizeFour;

  @NonNull
  public final ItemSincronizeComponentBinding itemSincronizeOne;

  @NonNull
  public final ItemSincronizeComponentBinding itemSincronizeThree;

  @NonNull
  public final ItemSincronizeComponentBinding itemSincronizeTwo;

  @NonNull
  public final ItemSincronizeComponentBinding itemUnit;

  @NonNull
  public final ItemSincronizeComponentBinding itemUnitDetail;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textLog;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: instances come only from bind, which has already checked every argument, so no field
   * is null.
   */
  private ActivitySincronizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLog,
      @NonNull ButtomsComponentBinding buttoms, @NonNull LinearLayout cardBtnLog,
      @NonNull LinearLayout cardLog, @NonNull LinearLayout contentDownload,
      @NonNull LinearLayout contentSincronize, @NonNull ItemSincronizeComponentBinding itemBank,
      @NonNull ItemSincronizeComponentBinding itemDownloadFive,
      @NonNull ItemSincronizeComponentBinding itemDownloadFour,
      @NonNull ItemSincronizeComponentBinding itemDownloadOne,
      @NonNull ItemSincronizeComponentBinding itemDownloadSeven,
      @NonNull ItemSincronizeComponentBinding itemDownloadSix,
      @NonNull ItemSincronizeComponentBinding itemDownloadThree,
      @NonNull ItemSincronizeComponentBinding itemReasonReturn,
      @NonNull ItemSincronizeComponentBinding itemSincronizeDoc,
      @NonNull ItemSincronizeComponentBinding itemSincronizeFive,
      @NonNull ItemSincronizeComponentBinding itemSincronizeFour,
      @NonNull ItemSincronizeComponentBinding itemSincronizeOne,
      @NonNull ItemSincronizeComponentBinding itemSincronizeThree,
      @NonNull ItemSincronizeComponentBinding itemSincronizeTwo,
      @NonNull ItemSincronizeComponentBinding itemUnit,
      @NonNull ItemSincronizeComponentBinding itemUnitDetail, @NonNull TabLayout tabLayout,
      @NonNull TextView textLog, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnLog = btnLog;
    this.buttoms = buttoms;
    this.cardBtnLog = cardBtnLog;
    this.cardLog = cardLog;
    this.contentDownload = contentDownload;
    this.contentSincronize = contentSincronize;
    this.itemBank = itemBank;
    this.itemDownloadFive = itemDownloadFive;
    this.itemDownloadFour = itemDownloadFour;
    this.itemDownloadOne = itemDownloadOne;
    this.itemDownloadSeven = itemDownloadSeven;
    this.itemDownloadSix = itemDownloadSix;
    this.itemDownloadThree = itemDownloadThree;
    this.itemReasonReturn = itemReasonReturn;
    this.itemSincronizeDoc = itemSincronizeDoc;
    this.itemSincronizeFive = itemSincronizeFive;
    this.itemSincronizeFour = itemSincronizeFour;
    this.itemSincronizeOne = itemSincronizeOne;
    this.itemSincronizeThree = itemSincronizeThree;
    this.itemSincronizeTwo = itemSincronizeTwo;
    this.itemUnit = itemUnit;
    this.itemUnitDetail = itemUnitDetail;
    this.tabLayout = tabLayout;
    this.textLog = textLog;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivitySincronizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySincronizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent supplies the layout params; attaching
    // happens only on request.
    View root = inflater.inflate(R.layout.activity_sincronize, parent, false);
    // A true flag needs a non-null parent; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySincronizeBinding bind(@NonNull View rootView) {
    // Holds the id tried last, which the message after the block reports.
    int id;
    // Every break skips the return below and leaves id set to the view that was not found.
    missingId: {
      id = R.id.btnLog;
      // The generic lookup returns whatever type the variable declares; a view of another class
      // with this id throws ClassCastException here rather than being reported as missing.
      ImageView btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      // An include is found as a plain View and wrapped afterwards; an exception from the nested
      // bind leaves this method as it is, rather than becoming the missing-id message.
      id = R.id.buttoms;
      View buttoms = ViewBindings.findChildViewById(rootView, id);
      if (buttoms == null) {
        break missingId;
      }
      // Built right after its lookup, so a nested failure here comes before any later id is
      // checked.
      ButtomsComponentBinding binding_buttoms = ButtomsComponentBinding.bind(buttoms);

      id = R.id.cardBtnLog;
      // Like btnLog, these four LinearLayout lookups throw ClassCastException if the view under
      // the id is of another type.
      LinearLayout cardBtnLog = ViewBindings.findChildViewById(rootView, id);
      if (cardBtnLog == null) {
        break missingId;
      }

      id = R.id.cardLog;
      LinearLayout cardLog = ViewBindings.findChildViewById(rootView, id);
      if (cardLog == null) {
        break missingId;
      }

      id = R.id.contentDownload;
      LinearLayout contentDownload = ViewBindings.findChildViewById(rootView, id);
      if (contentDownload == null) {
        break missingId;
      }

      id = R.id.contentSincronize;
      LinearLayout contentSincronize = ViewBindings.findChildViewById(rootView, id);
      if (contentSincronize == null) {
        break missingId;
      }

      // The first of sixteen identical include steps; each pairs a lookup with a nested bind of
      // the same class.
      id = R.id.itemBank;
      View itemBank = ViewBindings.findChildViewById(rootView, id);
      if (itemBank == null) {
        break missingId;
      }
      // The constructor receives the binding object, not the raw View, for each include.
      ItemSincronizeComponentBinding binding_itemBank = ItemSincronizeComponentBinding.bind(itemBank);

      // The download rows are checked in name order (Five, Four, One, Seven, Six, Three), not
      // numeric order, which decides which missing one is reported first.
      id = R.id.itemDownloadFive;
      View itemDownloadFive = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadFive == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemDownloadFive = ItemSincronizeComponentBinding.bind(itemDownloadFive);

      id = R.id.itemDownloadFour;
      View itemDownloadFour = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadFour == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemDownloadFour = ItemSincronizeComponentBinding.bind(itemDownloadFour);

      id = R.id.itemDownloadOne;
      View itemDownloadOne = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadOne == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemDownloadOne = ItemSincronizeComponentBinding.bind(itemDownloadOne);

      id = R.id.itemDownloadSeven;
      View itemDownloadSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadSeven == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemDownloadSeven = ItemSincronizeComponentBinding.bind(itemDownloadSeven);

      id = R.id.itemDownloadSix;
      View itemDownloadSix = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadSix == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemDownloadSix = ItemSincronizeComponentBinding.bind(itemDownloadSix);

      id = R.id.itemDownloadThree;
      View itemDownloadThree = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadThree == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemDownloadThree = ItemSincronizeComponentBinding.bind(itemDownloadThree);

      // itemReasonReturn sits between the download and sync rows because the order is
      // alphabetical.
      id = R.id.itemReasonReturn;
      View itemReasonReturn = ViewBindings.findChildViewById(rootView, id);
      if (itemReasonReturn == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemReasonReturn = ItemSincronizeComponentBinding.bind(itemReasonReturn);

      // The sync rows follow name order too: Doc, Five, Four, One, Three, Two.
      id = R.id.itemSincronizeDoc;
      View itemSincronizeDoc = ViewBindings.findChildViewById(rootView, id);
      if (itemSincronizeDoc == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemSincronizeDoc = ItemSincronizeComponentBinding.bind(itemSincronizeDoc);

      id = R.id.itemSincronizeFive;
      View itemSincronizeFive = ViewBindings.findChildViewById(rootView, id);
      if (itemSincronizeFive == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemSincronizeFive = ItemSincronizeComponentBinding.bind(itemSincronizeFive);

      id = R.id.itemSincronizeFour;
      View itemSincronizeFour = ViewBindings.findChildViewById(rootView, id);
      if (itemSincronizeFour == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemSincronizeFour = ItemSincronizeComponentBinding.bind(itemSincronizeFour);

      id = R.id.itemSincronizeOne;
      View itemSincronizeOne = ViewBindings.findChildViewById(rootView, id);
      if (itemSincronizeOne == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemSincronizeOne = ItemSincronizeComponentBinding.bind(itemSincronizeOne);

      id = R.id.itemSincronizeThree;
      View itemSincronizeThree = ViewBindings.findChildViewById(rootView, id);
      if (itemSincronizeThree == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemSincronizeThree = ItemSincronizeComponentBinding.bind(itemSincronizeThree);

      id = R.id.itemSincronizeTwo;
      View itemSincronizeTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemSincronizeTwo == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemSincronizeTwo = ItemSincronizeComponentBinding.bind(itemSincronizeTwo);

      // itemUnit comes before itemUnitDetail, the last include checked.
      id = R.id.itemUnit;
      View itemUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemUnit = ItemSincronizeComponentBinding.bind(itemUnit);

      id = R.id.itemUnitDetail;
      View itemUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitDetail == null) {
        break missingId;
      }
      ItemSincronizeComponentBinding binding_itemUnitDetail = ItemSincronizeComponentBinding.bind(itemUnitDetail);

      // The remaining three lookups are plain views again, with no nested binding.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textLog;
      TextView textLog = ViewBindings.findChildViewById(rootView, id);
      if (textLog == null) {
        break missingId;
      }

      // MaterialToolbar is cast the same way, so a plain Toolbar under this id fails the cast.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view; the root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ActivitySincronizeBinding((LinearLayout) rootView, btnLog, binding_buttoms,
          cardBtnLog, cardLog, contentDownload, contentSincronize, binding_itemBank,
          binding_itemDownloadFive, binding_itemDownloadFour, binding_itemDownloadOne,
          binding_itemDownloadSeven, binding_itemDownloadSix, binding_itemDownloadThree,
          binding_itemReasonReturn, binding_itemSincronizeDoc, binding_itemSincronizeFive,
          binding_itemSincronizeFour, binding_itemSincronizeOne, binding_itemSincronizeThree,
          binding_itemSincronizeTwo, binding_itemUnit, binding_itemUnitDetail, tabLayout, textLog,
          toolbar);
    }
    // For example, com.example.app_delivery_mvvm:id/toolbar when the toolbar is absent;
    // getResourceName gives the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
