/*
 * Wraps the planning tasks activity layout in typed, non-null view references. The inflate methods
 * build the view tree and hand it to bind, which looks up each required child by resource id and
 * either returns a filled binding or throws. The root is a CoordinatorLayout that also serves as
 * mainContainer, and callers attach getRoot() to their screen.
 */
package ru.x5.mrm.planningTasks.databinding;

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

import ru.x5.mrm.planningTasks.R;

public final class ActivityPlanningTasksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final TabLayout tabsHeaderTl;

  @NonNull
  public final ViewPager2 tabsVp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewPagerSeparator;

  private ActivityPlanningTasksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContainer, @NonNull TabLayout tabsHeaderTl,
      @NonNull ViewPager2 tabsVp, @NonNull Toolbar toolbar, @NonNull View viewPagerSeparator) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tabsHeaderTl = tabsHeaderTl;
    this.tabsVp = tabsVp;
    this.toolbar = toolbar;
    this.viewPagerSeparator = viewPagerSeparator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still lets the parent
    // supply layout parameters; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_planning_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningTasksBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the missing view; for example, a
    // layout without the toolbar leaves R.id.toolbar here.
    int id;
    missingId: {
      // The root itself is mainContainer, so this cast throws ClassCastException if the layout's
      // root is not a CoordinatorLayout.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.tabsHeaderTl;
      TabLayout tabsHeaderTl = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsHeaderTl == null) {
        break missingId;
      }

      id = R.id.tabsVp;
      ViewPager2 tabsVp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (tabsVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerSeparator;
      View viewPagerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSeparator == null) {
        break missingId;
      }

      return new ActivityPlanningTasksBinding((CoordinatorLayout) rootView, mainContainer,
          tabsHeaderTl, tabsVp, toolbar, viewPagerSeparator);
    }
    // getResourceName turns the id into its package:type/name form for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
