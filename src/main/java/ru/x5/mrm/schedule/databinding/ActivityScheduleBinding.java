/*
 * Binds the views of the schedule activity layout to typed fields. inflate builds the view tree
 * from the layout resource and, if asked, adds its root to the parent, then passes the root to
 * bind. bind looks up the tab strip, the pager and the toolbar by ID under that root, and builds
 * the holder only when all three are found; otherwise it throws NullPointerException naming the
 * first ID that failed.
 */
package ru.x5.mrm.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.x5.mrm.schedule.R;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsHeaderTl;

  @NonNull
  public final ViewPager2 tabsVp;

  @NonNull
  public final Toolbar toolbar;

  private ActivityScheduleBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabsHeaderTl,
      @NonNull ViewPager2 tabsVp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tabsHeaderTl = tabsHeaderTl;
    this.tabsVp = tabsVp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params, and
    // attachment happens by hand below. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path, with id still holding
    // the missing ID. For example, if the pager is absent, control leaves with id equal to
    // R.id.tabsVp.
    missingId: {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityScheduleBinding((LinearLayout) rootView, tabsHeaderTl, tabsVp, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
