/*
 * Holds the views of activity_acts_disagreement_section: the CoordinatorLayout root, a TabLayout,
 * a ViewPager2 and a Toolbar. Instances come only from inflate or bind, since the constructor is
 * private. bind looks up tabsHeaderTl, tabsVp and toolbar in that order. It either returns the
 * filled holder or throws a NullPointerException carrying the name of the missing id.
 */
package ru.x5.mrm.actsDisagreement.databinding;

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

import ru.x5.mrm.actsDisagreement.R;

public final class ActivityActsDisagreementSectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The tab strip and the pager are exposed as two independent fields; this class does nothing to
   * connect the tabs to the pager's pages.
   */
  @NonNull
  public final TabLayout tabsHeaderTl;

  @NonNull
  public final ViewPager2 tabsVp;

  @NonNull
  public final Toolbar toolbar;

  private ActivityActsDisagreementSectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabsHeaderTl, @NonNull ViewPager2 tabsVp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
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
  public static ActivityActsDisagreementSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActsDisagreementSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params here; the root is added to it afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_acts_disagreement_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActsDisagreementSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabsHeaderTl;
      TabLayout tabsHeaderTl = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeaderTl == null) {
        break missingId;
      }

      // Reached only after tabsHeaderTl was found, so a failure from here on always reports tabsVp
      // or toolbar, never the tab layout.
      id = R.id.tabsVp;
      ViewPager2 tabsVp = ViewBindings.findChildViewById(rootView, id);
      if (tabsVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded at this point, and the root must be a CoordinatorLayout or the
      // cast throws.
      return new ActivityActsDisagreementSectionBinding((CoordinatorLayout) rootView, tabsHeaderTl,
          tabsVp, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
