/*
 * Binds fragment_expiration_date_bottom_sheet, a LinearLayout root with fourteen required
 * descendants: a Barrier, two CalendarViews, a ConstraintLayout, a footer, two
 * SecuredTextInputEditText fields, two TextInputLayouts, a NestedScrollView, a dropdown, a
 * MaterialButtonToggleGroup and two MaterialButtons. bind looks them up one by one in alphabetical
 * id order and builds the binding only when all fourteen are found. inflate produces the view tree
 * and passes it to bind, and getRoot returns that same root.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.DialogDoubleBtnFooterNew;
import ru.x5.mrm.core.view.DropdownCustomView;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class FragmentExpirationDateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier only positions other views in a ConstraintLayout, yet it is required here like the
   * rest: bind throws if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * calendarValidFor and calendarValidUntil share the CalendarView type and are told apart only by
   * their ids.
   */
  @NonNull
  public final CalendarView calendarValidFor;

  @NonNull
  public final CalendarView calendarValidUntil;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed as DialogDoubleBtnFooterNew; the same id name is typed DialogDoubleBtnFooter in
   * FragmentEditShiftBottomSheetBinding, and a view of the wrong class under this id would throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final DialogDoubleBtnFooterNew footerView;

  /**
   * inputDateTiet and shelfLifeQuantityTiet are both SecuredTextInputEditText, each found by its
   * own id.
   */
  @NonNull
  public final SecuredTextInputEditText inputDateTiet;

  @NonNull
  public final TextInputLayout inputDateTil;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final DropdownCustomView shelfLifeDurationDv;

  @NonNull
  public final SecuredTextInputEditText shelfLifeQuantityTiet;

  @NonNull
  public final TextInputLayout shelfLifeQuantityTil;

  /**
   * typeGroup and the two MaterialButtons are exposed as separate fields; the binding itself sets
   * up no link between them.
   */
  @NonNull
  public final MaterialButtonToggleGroup typeGroup;

  @NonNull
  public final MaterialButton validForButton;

  @NonNull
  public final MaterialButton validUntilButton;

  /**
   * Only stores references; the arguments follow the field order and come solely from bind after
   * every lookup has succeeded.
   */
  private FragmentExpirationDateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull CalendarView calendarValidFor,
      @NonNull CalendarView calendarValidUntil, @NonNull ConstraintLayout contentContainer,
      @NonNull DialogDoubleBtnFooterNew footerView,
      @NonNull SecuredTextInputEditText inputDateTiet, @NonNull TextInputLayout inputDateTil,
      @NonNull NestedScrollView scroll, @NonNull DropdownCustomView shelfLifeDurationDv,
      @NonNull SecuredTextInputEditText shelfLifeQuantityTiet,
      @NonNull TextInputLayout shelfLifeQuantityTil,
      @NonNull MaterialButtonToggleGroup typeGroup, @NonNull MaterialButton validForButton,
      @NonNull MaterialButton validUntilButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.calendarValidFor = calendarValidFor;
    this.calendarValidUntil = calendarValidUntil;
    this.contentContainer = contentContainer;
    this.footerView = footerView;
    this.inputDateTiet = inputDateTiet;
    this.inputDateTil = inputDateTil;
    this.scroll = scroll;
    this.shelfLifeDurationDv = shelfLifeDurationDv;
    this.shelfLifeQuantityTiet = shelfLifeQuantityTiet;
    this.shelfLifeQuantityTil = shelfLifeQuantityTil;
    this.typeGroup = typeGroup;
    this.validForButton = validForButton;
    this.validUntilButton = validUntilButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirationDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; a given parent lends layout parameters, and addView
   * attaches only when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentExpirationDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expiration_date_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirationDateBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen lookups in sequence, the id reported is the first missing one in this order;
    // if scroll and typeGroup are both absent, the exception names scroll because its check runs
    // first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.calendarValidFor;
      CalendarView calendarValidFor = ViewBindings.findChildViewById(rootView, id);
      if (calendarValidFor == null) {
        break missingId;
      }

      id = R.id.calendarValidUntil;
      CalendarView calendarValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (calendarValidUntil == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.footerView;
      DialogDoubleBtnFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.inputDateTiet;
      SecuredTextInputEditText inputDateTiet = ViewBindings.findChildViewById(rootView, id);
      if (inputDateTiet == null) {
        break missingId;
      }

      id = R.id.inputDateTil;
      TextInputLayout inputDateTil = ViewBindings.findChildViewById(rootView, id);
      if (inputDateTil == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shelfLifeDurationDv;
      DropdownCustomView shelfLifeDurationDv = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeDurationDv == null) {
        break missingId;
      }

      id = R.id.shelfLifeQuantityTiet;
      SecuredTextInputEditText shelfLifeQuantityTiet = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeQuantityTiet == null) {
        break missingId;
      }

      id = R.id.shelfLifeQuantityTil;
      TextInputLayout shelfLifeQuantityTil = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeQuantityTil == null) {
        break missingId;
      }

      id = R.id.typeGroup;
      MaterialButtonToggleGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.validForButton;
      MaterialButton validForButton = ViewBindings.findChildViewById(rootView, id);
      if (validForButton == null) {
        break missingId;
      }

      id = R.id.validUntilButton;
      MaterialButton validUntilButton = ViewBindings.findChildViewById(rootView, id);
      if (validUntilButton == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentExpirationDateBottomSheetBinding((LinearLayout) rootView, barrier,
          calendarValidFor, calendarValidUntil, contentContainer, footerView, inputDateTiet,
          inputDateTil, scroll, shelfLifeDurationDv, shelfLifeQuantityTiet, shelfLifeQuantityTil,
          typeGroup, validForButton, validUntilButton);
    }
    // getResourceName turns the int left in id into its name, for example one ending in
    // id/validUntilButton when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
