/*
 * Binds the fragment_bind_departments layout and exposes its departments list and save footer as
 * typed fields. The inflate overloads build the tree and pass its root to bind. bind finds each
 * child by id under the root and throws with the resource name of the first one that is absent.
 * Otherwise it keeps the ConstraintLayout root and both children for the life of the binding.
 */
package ru.x5.mrm.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.employee.R;

public final class FragmentBindDepartmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView departmentsRv;

  @NonNull
  public final ButtonFooter saveFooterView;

  private FragmentBindDepartmentsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView departmentsRv, @NonNull final ButtonFooter saveFooterView) {
    this.rootView = rootView;
    this.departmentsRv = departmentsRv;
    this.saveFooterView = saveFooterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindDepartmentsBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindDepartmentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // inflate returns the layout's root only because attachToRoot is false; the optional addView
    // then attaches it, and needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_bind_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindDepartmentsBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // departmentsRv is checked first, so when both views are absent the error names departmentsRv.
    missingId: {
      id = R.id.departmentsRv;
      final RecyclerView departmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (departmentsRv == null) {
        break missingId;
      }
      id = R.id.saveFooterView;
      final ButtonFooter saveFooterView = ViewBindings.findChildViewById(rootView, id);
      if (saveFooterView == null) {
        break missingId;
      }
      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type shows up as ClassCastException.
      return new FragmentBindDepartmentsBinding((ConstraintLayout) rootView, departmentsRv,
          saveFooterView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
