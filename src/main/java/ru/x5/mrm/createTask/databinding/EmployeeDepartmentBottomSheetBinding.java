/*
 * Binds employee_department_bottom_sheet, a ConstraintLayout root holding a LinearLayout content
 * area, a divider, a search field with its TextInputLayout, a TabLayout and a ViewPager2. inflate
 * produces the tree and bind resolves its six children in a fixed order. Either every field is
 * filled, or a NullPointerException names the first child that was not found.
 */
package ru.x5.mrm.createTask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.createTask.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class EmployeeDepartmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  /**
   * This is resolved by id on its own, not through searchTil, so it only has to lie somewhere
   * under the root.
   */
  @NonNull
  public final SecuredTextInputEditText searchTiet;

  @NonNull
  public final TextInputLayout searchTil;

  /**
   * Nothing in this class links these tabs to the pager's pages. That has to be done by whoever
   * uses the binding.
   */
  @NonNull
  public final TabLayout tabsHeaderTl;

  @NonNull
  public final ViewPager2 tabsVp;

  private EmployeeDepartmentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull View divider,
      @NonNull SecuredTextInputEditText searchTiet, @NonNull TextInputLayout searchTil,
      @NonNull TabLayout tabsHeaderTl, @NonNull ViewPager2 tabsVp) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.searchTiet = searchTiet;
    this.searchTil = searchTil;
    this.tabsHeaderTl = tabsHeaderTl;
    this.tabsVp = tabsVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDepartmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDepartmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call is made with attach set to false so that it returns the layout's root for bind. If
    // attachToParent is true, the root is added to parent afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.employee_department_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDepartmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, divider, searchTiet, searchTil, tabsHeaderTl, tabsVp. For
    // example, if searchTil is absent, the first three succeed and the message names searchTil.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.tabsHeaderTl;
      TabLayout tabsHeaderTl = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeaderTl == null) {
        break missingId;
      }

      id = R.id.tabsVp;
      ViewPager2 tabsVp = ViewBindings.findChildViewById(rootView, id);
      if (tabsVp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws here even when all
      // six children exist.
      return new EmployeeDepartmentBottomSheetBinding((ConstraintLayout) rootView, content, divider,
          searchTiet, searchTil, tabsHeaderTl, tabsVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
