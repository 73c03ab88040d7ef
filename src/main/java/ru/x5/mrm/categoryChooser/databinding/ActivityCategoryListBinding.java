/*
 * Binds the category list screen's layout. inflate builds R.layout.activity_category_list and
 * hands its root to bind. bind looks up the footer, list and toolbar by id and wraps them, with
 * the root, in one holder whose fields never change. bind either returns a holder whose fields are
 * all non-null or throws, so callers can use the public fields without null checks.
 */
package ru.x5.mrm.categoryChooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.categoryChooser.R;
import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.SearchToolbarView;

public final class ActivityCategoryListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooter footerView;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final SearchToolbarView toolbar;

  private ActivityCategoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooter footerView, @NonNull RecyclerView listRv,
      @NonNull CoordinatorLayout mainContainer, @NonNull SearchToolbarView toolbar) {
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
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.footerView;
      ButtonFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // If the layout root is not a CoordinatorLayout, this cast throws ClassCastException rather
      // than the missing-view exception below.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCategoryListBinding((CoordinatorLayout) rootView, footerView, listRv,
          mainContainer, toolbar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. For
    // example, a layout without the toolbar reports the toolbar id's name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
