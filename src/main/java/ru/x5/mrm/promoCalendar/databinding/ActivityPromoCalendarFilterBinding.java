/*
 * Gives typed access to the activity_promo_calendar_filter layout's CoordinatorLayout root and its
 * ButtonFooterNew footer, RecyclerView and Toolbar. The inflate overloads build the view tree from
 * that layout and delegate to bind. bind resolves each child by id and returns a binding whose
 * fields are all set. When any child is absent it throws a NullPointerException carrying that
 * view's resource name.
 */
package ru.x5.mrm.promoCalendar.databinding;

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
import ru.x5.mrm.promoCalendar.R;

public final class ActivityPromoCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterNew footerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPromoCalendarFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterNew footerView, @NonNull RecyclerView itemsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params are generated from it; the view is not attached
    // here.
    View root = inflater.inflate(R.layout.activity_promo_calendar_filter, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCalendarFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and never after a failed one. Breaking out of the block
    // therefore leaves it at the view that was not found, which the message below reports.
    missingId: {
      id = R.id.footerView;
      ButtonFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout root must be a CoordinatorLayout or this
      // throws ClassCastException.
      return new ActivityPromoCalendarFilterBinding((CoordinatorLayout) rootView, footerView,
          itemsRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
