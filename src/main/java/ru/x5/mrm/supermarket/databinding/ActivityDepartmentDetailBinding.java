/*
 * Binds the department detail layout: a RecyclerView list, a button footer and a search toolbar
 * inside a CoordinatorLayout root. inflate builds the tree and hands the root to bind, which
 * checks each required child in order and throws a NullPointerException naming the first id it
 * cannot find. The root also serves as mainContainer, so both fields point to the same object.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.SearchToolbarView;
import ru.x5.mrm.supermarket.R;

public final class ActivityDepartmentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ButtonFooter saveFooterView;

  @NonNull
  public final SearchToolbarView toolbar;

  private ActivityDepartmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listRv, @NonNull CoordinatorLayout mainContainer,
      @NonNull ButtonFooter saveFooterView, @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.mainContainer = mainContainer;
    this.saveFooterView = saveFooterView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, which bind casts;
    // attaching it afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_department_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the shared throw below reports the view that failed.
    int id;
    missingId: {
      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The root is the container itself, so it is cast rather than looked up by id, and it needs
      // no null check.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.saveFooterView;
      ButtonFooter saveFooterView = ViewBindings.findChildViewById(rootView, id);
      if (saveFooterView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout has already failed at the earlier cast, so this one
      // cannot fail once the lookups succeed.
      return new ActivityDepartmentDetailBinding((CoordinatorLayout) rootView, listRv,
          mainContainer, saveFooterView, toolbar);
    }
    // Reached only through a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
