/*
 * Inflates or binds the view_dropdown_menu_item layout, which is a single TextView. bind does no
 * child lookup: the root itself is both getRoot() and itemTv, so this binding never reports a
 * missing view.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.core.R;

@Keep
public final class ViewDropdownMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTv;

  private ViewDropdownMenuItemBinding(@NonNull TextView rootView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  public static ViewDropdownMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDropdownMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dropdown_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDropdownMenuItemBinding bind(@NonNull View rootView) {
    // With no child lookup, this explicit check is the only place a null root is rejected, giving
    // a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly means a layout whose root is not a TextView throws
    // ClassCastException.
    TextView itemTv = (TextView) rootView;

    return new ViewDropdownMenuItemBinding((TextView) rootView, itemTv);
  }
}
