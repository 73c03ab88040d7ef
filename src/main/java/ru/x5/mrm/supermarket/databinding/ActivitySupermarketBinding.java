/*
 * Binds the activity_supermarket layout: a CoordinatorLayout root holding a SwipeRefreshLayout, a
 * tab header, a ViewPager2 and a search toolbar. inflate creates the tree and passes its root to
 * bind, and bind may also be called on a tree built elsewhere. The root becomes mainContainer
 * through a cast. The four other views are required children found by id in order, and the first
 * one that is absent stops the build with a NullPointerException naming its resource.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.x5.mrm.core.view.SearchToolbarView;
import ru.x5.mrm.supermarket.R;

public final class ActivitySupermarketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabsHeaderTl;

  @NonNull
  public final ViewPager2 tabsVp;

  @NonNull
  public final SearchToolbarView toolbar;

  private ActivitySupermarketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabsHeaderTl, @NonNull ViewPager2 tabsVp,
      @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.swipeRefresh = swipeRefresh;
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
  public static ActivitySupermarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupermarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root, not the parent; when
    // attachToParent is true the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_supermarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupermarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a CoordinatorLayout fails
      // with ClassCastException, never with the missing-view message.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      // From here on, each lookup sets id first, so any break leaves id pointing at the absent
      // view.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabsHeaderTl;
      TabLayout tabsHeaderTl = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeaderTl == null) {
        break missingId;
      }

      id = R.id.tabsVp;
      ViewPager2 tabsVp = ViewBindings.findChildViewById(rootView, id);
      if (tabsVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and mainContainer are the same object, so getRoot and mainContainer give back one
      // view.
      return new ActivitySupermarketBinding((CoordinatorLayout) rootView, mainContainer,
          swipeRefresh, tabsHeaderTl, tabsVp, toolbar);
    }
    // Converts the id to its resource name, so a missing pager, for example, produces a message
    // naming the tabsVp id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
