/*
 * Exposes the views of the expiration date stacks screen layout as typed fields. It has the same
 * footer, list and toolbar as the plain expiration date screen, plus a floating add button.
 * inflate builds the tree unattached, adds it to the parent only when asked, and passes it to
 * bind. bind resolves addStack, footerView, itemsRv and toolbar in that order and throws on the
 * first absent one. The root doubles as mainContainer.
 */
package ru.x5.mrm.task.expirationDate.databinding;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.x5.mrm.core.view.ButtonFooterNew;
import ru.x5.mrm.task.expirationDate.R;

public final class ExpirationDateStacksActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addStack;

  @NonNull
  public final ButtonFooterNew footerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  private ExpirationDateStacksActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addStack, @NonNull ButtonFooterNew footerView,
      @NonNull RecyclerView itemsRv, @NonNull CoordinatorLayout mainContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addStack = addStack;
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
  public static ExpirationDateStacksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpirationDateStacksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach always false, and addView is done by hand afterward. That
    // means parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.expiration_date_stacks_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpirationDateStacksActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.addStack;
      // The add button is checked first, so a layout lacking it fails here before any other lookup
      // runs.
      FloatingActionButton addStack = ViewBindings.findChildViewById(rootView, id);
      if (addStack == null) {
        break missingId;
      }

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

      // The root itself serves as mainContainer, cast rather than found by id. It therefore cannot
      // be reported missing, and it equals getRoot().
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fields are assigned only here, after every lookup has succeeded, so a returned binding
      // never holds a null view.
      return new ExpirationDateStacksActivityBinding((CoordinatorLayout) rootView, addStack,
          footerView, itemsRv, mainContainer, toolbar);
    }
    // The message carries the full resource name of the first absent view. For example, a layout
    // with neither addStack nor toolbar reports only addStack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
