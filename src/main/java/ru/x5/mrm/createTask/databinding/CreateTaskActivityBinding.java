/*
 * Binds create_task_activity, whose root CoordinatorLayout holds a ButtonFooterV1 footer, a
 * RecyclerView and a toolbar. inflate creates the tree and passes its root to bind. bind finds
 * footerView, itemsRv and toolbar by id in that order and throws for the first one missing.
 */
package ru.x5.mrm.createTask.databinding;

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

import ru.x5.mrm.core.view.ButtonFooterV1;
import ru.x5.mrm.createTask.R;

public final class CreateTaskActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterV1 footerView;

  @NonNull
  public final RecyclerView itemsRv;

  /**
   * This is not a separate child. bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  private CreateTaskActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterV1 footerView, @NonNull RecyclerView itemsRv,
      @NonNull CoordinatorLayout mainContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's root. When
    // attachToParent is true, the root is added to parent afterwards, so parent cannot be null
    // then.
    View root = inflater.inflate(R.layout.create_task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTaskActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerView;
      ButtonFooterV1 footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      // The root view itself serves as mainContainer, so it is taken by a cast with no lookup and
      // id is left unchanged. A missing toolbar after this point still reports the toolbar id.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CreateTaskActivityBinding((CoordinatorLayout) rootView, footerView, itemsRv,
          mainContainer, toolbar);
    }
    // The message names the first absent child. For example, if the footer is missing it gives
    // footerView's resource name, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
