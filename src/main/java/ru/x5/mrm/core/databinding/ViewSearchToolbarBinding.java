/*
 * Binds a search toolbar made of a MaterialCardView root that wraps an appcompat SearchView. bind
 * treats the root itself as the card and looks up only the search view by id. That view is
 * therefore the one child whose absence makes bind throw. Both inflate overloads reach bind after
 * inflating.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root itself, not a child; this is the same object that getRoot() returns.
   */
  @NonNull
  public final MaterialCardView viewSearchToolbarCard;

  @NonNull
  public final SearchView viewSearchToolbarSearchView;

  private ViewSearchToolbarBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView viewSearchToolbarCard,
      @NonNull SearchView viewSearchToolbarSearchView) {
    this.rootView = rootView;
    this.viewSearchToolbarCard = viewSearchToolbarCard;
    this.viewSearchToolbarSearchView = viewSearchToolbarSearchView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchToolbarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      MaterialCardView viewSearchToolbarCard = (MaterialCardView) rootView;

      // The resource id is view_search_toolbar_search_view while the field is camelCase, so
      // renaming the id in the layout means changing this R.id reference.
      id = R.id.view_search_toolbar_search_view;
      SearchView viewSearchToolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchToolbarSearchView == null) {
        break missingId;
      }

      return new ViewSearchToolbarBinding((MaterialCardView) rootView, viewSearchToolbarCard,
          viewSearchToolbarSearchView);
    }
    // Reached only when the search view lookup returned null; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
