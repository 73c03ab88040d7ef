/*
 * Binds the fragment_employee_reassign_bottom_sheet layout. Its ConstraintLayout root holds a
 * LinearLayout content area, a ButtonFooterNew, a RecyclerView, a search field (a
 * SecuredTextInputEditText with a TextInputLayout), a plain spacer View and a title TextView.
 * inflate builds the view tree and passes its root to bind. bind looks up all seven children by id
 * and returns a binding with every field set, or throws naming the first missing id. bind can also
 * be called directly on a root that was inflated elsewhere.
 */
package ru.x5.mrm.reassign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.view.ButtonFooterNew;
import ru.x5.mrm.reassign.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class FragmentEmployeeReassignBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ButtonFooterNew footerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final SecuredTextInputEditText searchTiet;

  @NonNull
  public final TextInputLayout searchTil;

  /**
   * Typed as a plain View, so any view class carrying the spacer id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleTv;

  private FragmentEmployeeReassignBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ButtonFooterNew footerView,
      @NonNull RecyclerView itemsRv, @NonNull SecuredTextInputEditText searchTiet,
      @NonNull TextInputLayout searchTil, @NonNull View spacer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.content = content;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
    this.searchTiet = searchTiet;
    this.searchTil = searchTil;
    this.spacer = spacer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeReassignBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeReassignBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the root receive layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.fragment_employee_reassign_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeReassignBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, footerView, itemsRv, searchTiet, searchTil, spacer,
    // titleTv. The first null breaks out of this block with id left on that view, so only the
    // earliest missing view is reported even when several are absent.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.searchTiet;
      // The lookup returns whatever view has this id, so the layout must declare it as a
      // SecuredTextInputEditText or a subclass for the assignment to hold.
      SecuredTextInputEditText searchTiet = ViewBindings.findChildViewById(rootView, id);
      if (searchTiet == null) {
        break missingId;
      }

      id = R.id.searchTil;
      TextInputLayout searchTil = ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The unchecked cast means the layout's root element must be a ConstraintLayout.
      return new FragmentEmployeeReassignBottomSheetBinding((ConstraintLayout) rootView, content,
          footerView, itemsRv, searchTiet, searchTil, spacer, titleTv);
    }
    // Example: with content and footerView present but itemsRv absent, id equals R.id.itemsRv
    // here. getResourceName turns it into the package-qualified name shown after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
