/*
 * Gives typed access to the views of the application creation layout. Inflation goes through the
 * three-argument inflate, which passes the new tree to bind. Bind looks up the footer, list, main
 * container and toolbar under the root and constructs the binding only if all four are present;
 * otherwise it throws with the name of the first one missing. The root also serves as the
 * coordinatorLayout field, so both references point at one view.
 */
package ru.x5.mrm.markdownIndigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooterNew;
import ru.x5.mrm.markdownIndigo.R;

public final class ActivityMarkdownIndigoCreateApplicationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ButtonFooterNew footerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMarkdownIndigoCreateApplicationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ButtonFooterNew footerView,
      @NonNull RecyclerView itemsRv, @NonNull ConstraintLayout mainContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  /**
   * Same instance that bind stored as coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkdownIndigoCreateApplicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for adding the
    // returned root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkdownIndigoCreateApplicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it supplies layout parameters without attaching; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_markdown_indigo_create_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkdownIndigoCreateApplicationBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id whose lookup returned null, and the code after the block
    // turns that id into the exception message.
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.footerView;
      // findChildViewById searches the descendants of rootView; a view with this id but of another
      // type fails with ClassCastException at this assignment.
      ButtonFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Checked last, so if both mainContainer and toolbar are absent, the exception names
      // mainContainer.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMarkdownIndigoCreateApplicationBinding((CoordinatorLayout) rootView,
          coordinatorLayout, footerView, itemsRv, mainContainer, toolbar);
    }
    // Reached only through a break, since a successful run returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
