/*
 * Binds the view_simple_check_box_item layout, a LinearLayout root with a Material check box and a
 * name label, to final typed fields. inflate builds the row and bind resolves both children by ID
 * before constructing the holder.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.x5.mrm.delegates.R;

public final class ViewSimpleCheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBoxBtn;

  @NonNull
  public final TextView nameTv;

  private ViewSimpleCheckBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBoxBtn, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkBoxBtn = checkBoxBtn;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_check_box_item, parent, false);
    // Attaching after inflation keeps the returned binding on the row itself. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleCheckBoxItemBinding bind(@NonNull View rootView) {
    int id;
    // checkBoxBtn is looked up first, so a row missing both children reports checkBoxBtn. nameTv
    // is checked only once the check box has been found.
    missingId: {
      id = R.id.checkBoxBtn;
      MaterialCheckBox checkBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ViewSimpleCheckBoxItemBinding((LinearLayout) rootView, checkBoxBtn, nameTv);
    }
    // id is always assigned before any break, so it names the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
