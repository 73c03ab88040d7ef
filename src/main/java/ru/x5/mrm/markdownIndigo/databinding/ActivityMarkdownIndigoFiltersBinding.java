/*
 * Gives typed access to the views of the filters layout: a scroll container, the content
 * container, the creation date field and its wrapper layout, the state chip group, a status label,
 * the footer and the toolbar. An inflate overload creates the tree and passes it to bind, which
 * resolves all eight views by id before constructing the binding. Unlike the other bindings, this
 * one keeps no separate field for the root layout; the root is reached only through getRoot. A
 * missing view stops bind with an exception naming the first absent id.
 */
package ru.x5.mrm.markdownIndigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.view.ButtonFooterNew;
import ru.x5.mrm.markdownIndigo.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ActivityMarkdownIndigoFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final SecuredTextInputEditText creationDateTiet;

  @NonNull
  public final TextInputLayout creationDateTil;

  @NonNull
  public final ButtonFooterNew footerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ChipGroup statesCg;

  @NonNull
  public final TextView statusesTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMarkdownIndigoFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentContainer,
      @NonNull SecuredTextInputEditText creationDateTiet,
      @NonNull TextInputLayout creationDateTil, @NonNull ButtonFooterNew footerView,
      @NonNull NestedScrollView scroll, @NonNull ChipGroup statesCg, @NonNull TextView statusesTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.creationDateTiet = creationDateTiet;
    this.creationDateTil = creationDateTil;
    this.footerView = footerView;
    this.scroll = scroll;
    this.statesCg = statesCg;
    this.statusesTv = statusesTv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root cast in bind; no other field refers to it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkdownIndigoFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout parameters, so the
    // caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkdownIndigoFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, when requested, is done by
    // addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_markdown_indigo_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkdownIndigoFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, contentContainer first and toolbar last; id keeps the id of the
    // lookup in progress, so the exception always names the first missing view.
    missingId: {
      // The root is not cast at the start here, since no field needs it before construction.
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.creationDateTiet;
      // findChildViewById searches below rootView; a view with this id but of another class fails
      // at this assignment with ClassCastException.
      SecuredTextInputEditText creationDateTiet = ViewBindings.findChildViewById(rootView, id);
      if (creationDateTiet == null) {
        break missingId;
      }

      id = R.id.creationDateTil;
      TextInputLayout creationDateTil = ViewBindings.findChildViewById(rootView, id);
      if (creationDateTil == null) {
        break missingId;
      }

      id = R.id.footerView;
      ButtonFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // If, for example, statesCg is absent, the break leaves id equal to R.id.statesCg and the
      // message ends in id/statesCg, even when the views checked later are also missing.
      id = R.id.statesCg;
      ChipGroup statesCg = ViewBindings.findChildViewById(rootView, id);
      if (statesCg == null) {
        break missingId;
      }

      id = R.id.statusesTv;
      TextView statusesTv = ViewBindings.findChildViewById(rootView, id);
      if (statusesTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of reporting a missing id.
      return new ActivityMarkdownIndigoFiltersBinding((CoordinatorLayout) rootView,
          contentContainer, creationDateTiet, creationDateTil, footerView, scroll, statesCg,
          statusesTv, toolbar);
    }
    // Reached only by a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
