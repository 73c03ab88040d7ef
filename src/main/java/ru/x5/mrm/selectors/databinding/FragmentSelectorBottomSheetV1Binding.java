/*
 * Inflates the selector bottom sheet layout and exposes its content container, footer, item list,
 * search field and the field's input layout as typed references. inflate hands the fresh view to
 * bind, and bind may also wrap a view the caller already has. bind looks up the five children one
 * after another and creates the binding only when every lookup succeeds. The first absent child
 * stops the search and is reported in a NullPointerException by its resource name.
 */
package ru.x5.mrm.selectors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.view.ButtonFooterV1;
import ru.x5.mrm.selectors.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class FragmentSelectorBottomSheetV1Binding implements ViewBinding {
  /**
   * Kept private and handed out as a ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ButtonFooterV1 footer;

  @NonNull
  public final RecyclerView itemsRv;

  /**
   * The search text field. bind requires it to be a SecuredTextInputEditText, since
   * findChildViewById's generic return is assigned to that type.
   */
  @NonNull
  public final SecuredTextInputEditText searchTiet;

  @NonNull
  public final TextInputLayout searchTil;

  /**
   * Only bind calls this, after confirming all five children exist.
   */
  private FragmentSelectorBottomSheetV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ButtonFooterV1 footer,
      @NonNull RecyclerView itemsRv, @NonNull SecuredTextInputEditText searchTiet,
      @NonNull TextInputLayout searchTil) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.itemsRv = itemsRv;
    this.searchTiet = searchTiet;
    this.searchTil = searchTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectorBottomSheetV1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectorBottomSheetV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater, which with attachToRoot true would return the parent
    // rather than this layout's root that bind casts.
    View root = inflater.inflate(R.layout.fragment_selector_bottom_sheet_v1, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectorBottomSheetV1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order content, footer, itemsRv, searchTiet, searchTil, and each failure
    // breaks here to the throw with id still set. If content and footer exist but itemsRv does
    // not, the last two are skipped and itemsRv is named.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      ButtonFooterV1 footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.searchTiet;
      SecuredTextInputEditText searchTiet = ViewBindings.findChildViewById(rootView, id);
      if (searchTiet == null) {
        break missingId;
      }

      id = R.id.searchTil;
      TextInputLayout searchTil = ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes ClassCastException here.
      return new FragmentSelectorBottomSheetV1Binding((ConstraintLayout) rootView, content, footer,
          itemsRv, searchTiet, searchTil);
    }
    // Maps the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
