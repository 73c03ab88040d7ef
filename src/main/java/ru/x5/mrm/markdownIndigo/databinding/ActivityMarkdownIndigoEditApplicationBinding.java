/*
 * Gives typed access to the views of the application editing layout. An inflate overload creates
 * the tree and hands it to bind, or bind is called on an existing tree. Bind finds the footer,
 * list, main container and toolbar by id, in that order, and either returns a binding holding all
 * of them or throws naming the first view not found. The root view is stored twice, as rootView
 * and as coordinatorLayout.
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

public final class ActivityMarkdownIndigoEditApplicationBinding implements ViewBinding {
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

  private ActivityMarkdownIndigoEditApplicationBinding(@NonNull CoordinatorLayout rootView,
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
   * Returns the root passed to bind, the same object held in coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkdownIndigoEditApplicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is created without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkdownIndigoEditApplicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; attaching happens below only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_markdown_indigo_edit_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkdownIndigoEditApplicationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a break, leaving id set to the id that
    // failed.
    missingId: {
      // Casting the root rather than searching for it; a root of another type throws
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.footerView;
      // A view with this id but of a different class fails at this assignment with
      // ClassCastException.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field handed to the constructor is non-null.
      return new ActivityMarkdownIndigoEditApplicationBinding((CoordinatorLayout) rootView,
          coordinatorLayout, footerView, itemsRv, mainContainer, toolbar);
    }
    // The resource name makes the message readable, for example ending in id/itemsRv when the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
