/*
 * Binds the views of the fragment_list_filter_bottom_sheet layout, whose root is a LinearLayout,
 * into typed fields. These cover a calendar, a date input and its layout, a chip group, a footer,
 * a scroll view and a content container. inflate creates the view tree and passes it to bind. bind
 * requires all seven children to be present, in a fixed order, before it constructs the binding.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package ru.x5.mrm.markdownIndigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.view.DialogDoubleBtnFooterNew;
import ru.x5.mrm.markdownIndigo.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

/** @noinspection ALL*/
public final class FragmentListFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final SecuredTextInputEditText creationDateTiet;

  @NonNull
  public final TextInputLayout creationDateTil;

  @NonNull
  public final DialogDoubleBtnFooterNew footerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ChipGroup statesCg;

  private FragmentListFilterBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendar, @NonNull ConstraintLayout contentContainer,
      @NonNull SecuredTextInputEditText creationDateTiet, @NonNull TextInputLayout creationDateTil,
      @NonNull DialogDoubleBtnFooterNew footerView, @NonNull NestedScrollView scroll,
      @NonNull ChipGroup statesCg) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.contentContainer = contentContainer;
    this.creationDateTiet = creationDateTiet;
    this.creationDateTil = creationDateTil;
    this.footerView = footerView;
    this.scroll = scroll;
    this.statesCg = statesCg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; the addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error after a break names the absent view.
    int id;
    missingId: {
      // Lookups run from calendar to statesCg, and the first null ends the search, so only one
      // missing ID is reported even if several are absent.
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.creationDateTiet;
      // findChildViewById returns whatever view carries this ID. Assigning it here throws
      // ClassCastException if that view is not a SecuredTextInputEditText.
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
      DialogDoubleBtnFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.statesCg;
      ChipGroup statesCg = ViewBindings.findChildViewById(rootView, id);
      if (statesCg == null) {
        break missingId;
      }

      // Unlike the activity bindings, the root is cast to LinearLayout only here, after all seven
      // lookups succeed. A root of another type therefore fails with ClassCastException at this
      // point rather than at the start.
      return new FragmentListFilterBottomSheetBinding((LinearLayout) rootView, calendar,
          contentContainer, creationDateTiet, creationDateTil, footerView, scroll, statesCg);
    }
    // If only footerView is absent, the lookups for calendar through creationDateTil pass, id is
    // left at R.id.footerView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
