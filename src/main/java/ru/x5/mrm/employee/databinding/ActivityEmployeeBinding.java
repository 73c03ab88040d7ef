/*
 * Wraps the views of the activity_employee layout in typed fields, so callers reach the tab
 * header, the pager and the toolbar without looking them up. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id. It either returns a
 * binding that holds all of them or throws, naming the first id it could not find.
 */
package ru.x5.mrm.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.x5.mrm.employee.R;

public final class ActivityEmployeeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching its
   * children.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final TabLayout tabsHeaderTl;

  @NonNull
  public final ViewPager2 tabsVp;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEmployeeBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final CoordinatorLayout mainContainer, @NonNull final TabLayout tabsHeaderTl,
      @NonNull final ViewPager2 tabsVp, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tabsHeaderTl = tabsHeaderTl;
    this.tabsVp = tabsVp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent given, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, so bind gets the
    // right view; a given parent still supplies layout params. With attachToParent true, parent
    // must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.activity_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so id holds only that view's id.
    // For example, with tabsVp and toolbar both absent, the message names tabsVp.
    missingId: {
      // If the root is not a CoordinatorLayout, this cast throws ClassCastException before any
      // child lookup runs.
      final CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
      id = R.id.tabsHeaderTl;
      final TabLayout tabsHeaderTl = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeaderTl == null) {
        break missingId;
      }
      id = R.id.tabsVp;
      final ViewPager2 tabsVp = ViewBindings.findChildViewById(rootView, id);
      if (tabsVp == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityEmployeeBinding((CoordinatorLayout) rootView, mainContainer, tabsHeaderTl,
          tabsVp, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
