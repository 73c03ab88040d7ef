/*
 * Binds a layout with a ConstraintLayout root that holds a department list, a filter ImageButton,
 * a title and, in some layout variants, a sort-type label. bind looks the views up in a fixed
 * order. The list, the button and the title are required, and the first one missing aborts the
 * build with a NullPointerException naming its id. The sort label is stored as null when absent.
 * Code that uses sortTypeTv must test it for null, unlike the other fields.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.supermarket.R;

public final class FragmentDepartmentsWithEmployeesDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView departmentListRv;

  @NonNull
  public final ImageButton filterIb;

  /**
   * The only field that may be null: it stays null whenever the inflated variant lacks this view.
   */
  @Nullable
  public final TextView sortTypeTv;

  @NonNull
  public final TextView titleTv;

  private FragmentDepartmentsWithEmployeesDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView departmentListRv, @NonNull ImageButton filterIb,
      @Nullable TextView sortTypeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.departmentListRv = departmentListRv;
    this.filterIb = filterIb;
    this.sortTypeTv = sortTypeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentsWithEmployeesDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentsWithEmployeesDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not the parent; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_departments_with_employees_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentsWithEmployeesDisplayBinding bind(@NonNull View rootView) {
    // Set before each required lookup, so the shared throw reports the first required view that is
    // absent.
    int id;
    missingId: {
      id = R.id.departmentListRv;
      RecyclerView departmentListRv = ViewBindings.findChildViewById(rootView, id);
      if (departmentListRv == null) {
        break missingId;
      }

      id = R.id.filterIb;
      ImageButton filterIb = ViewBindings.findChildViewById(rootView, id);
      if (filterIb == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      id = R.id.sortTypeTv;
      // A null result is kept as it is, and id is overwritten on the next line, so this id can
      // never appear in the error message.
      TextView sortTypeTv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three required views exist; sortTypeTv is passed through whether or
      // not it was found.
      return new FragmentDepartmentsWithEmployeesDisplayBinding((ConstraintLayout) rootView,
          departmentListRv, filterIb, sortTypeTv, titleTv);
    }
    // Reached only through a break from a required lookup; the message names that view's resource
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
