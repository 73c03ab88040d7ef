/*
 * Binds the day schedule screen layout, exposing its CoordinatorLayout root together with the tab
 * container, the TabLayout header, the ViewPager2 of pages and the Toolbar. bind treats the root
 * itself as mainContainer and looks up the other four views by id in order, constructing the
 * binding only when every one is found. Both inflate overloads create the tree detached and then
 * optionally add it to parent before calling bind.
 */
package ru.x5.mrm.daySchedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.x5.mrm.daySchedule.R;

public final class ActivityDayScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabsHeaderTl;

  @NonNull
  public final ViewPager2 tabsVp;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDayScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContainer, @NonNull LinearLayout tabContainer,
      @NonNull TabLayout tabsHeaderTl, @NonNull ViewPager2 tabsVp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tabContainer = tabContainer;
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
  public static ActivityDayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_day_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // mainContainer is the root view itself, which findChildViewById would not match because it
      // searches only descendants, so it is cast directly; a non-CoordinatorLayout root throws
      // ClassCastException here before any lookup.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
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

      // The toolbar is checked last, so a layout missing several views reports whichever comes
      // first in this sequence.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDayScheduleBinding((CoordinatorLayout) rootView, mainContainer,
          tabContainer, tabsHeaderTl, tabsVp, toolbar);
    }
    // id holds the last value assigned before the break, naming the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
