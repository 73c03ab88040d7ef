/*
 * Gives the write-off details screen typed access to its footer, list and toolbar under a
 * CoordinatorLayout root, which is also exposed as mainContainer. Either inflate path ends in
 * bind. bind resolves footerView, listRv and toolbar in that order and records each id before
 * trying it, so the first absent view is the one named in the thrown NullPointerException.
 */
package ru.x5.mrm.writeOff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooterNew;
import ru.x5.mrm.writeOff.R;

public final class WriteOffDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterNew footerView;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Same reference as rootView, not a separate child.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  private WriteOffDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterNew footerView, @NonNull RecyclerView listRv,
      @NonNull CoordinatorLayout mainContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.listRv = listRv;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteOffDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater gives the root layout params from the parent without
    // adding it. The addView step then throws NullPointerException if attachToParent is true and
    // the parent is null.
    View root = inflater.inflate(R.layout.write_off_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffDetailsActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.footerView;
      ButtonFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // No lookup here: findChildViewById skips the root itself, so the root is reused and can
      // never be reported missing.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new WriteOffDetailsActivityBinding((CoordinatorLayout) rootView, footerView, listRv,
          mainContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form. For example, an absent list yields a
    // message ending in ":id/listRv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
