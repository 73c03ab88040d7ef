/*
 * Binds the view_checkable_department_item layout: a LinearLayout root with a CheckBox, an
 * ImageView and a TextView, each exposed as a final field. inflate creates the tree and passes it
 * to bind, which finds the children by id in the order checkbox, iconIv, nameTv and builds the
 * binding only when all three exist. The first one not found ends bind with a NullPointerException
 * naming its id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewCheckableDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  private ViewCheckableDepartmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView iconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckableDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the tree comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckableDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params since attachToRoot is false; addView runs only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkable_department_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckableDepartmentItemBinding bind(@NonNull View rootView) {

    int id;
    // id is set before each lookup, so a break leaves it on the first missing child: if iconIv is
    // absent, the error names iconIv and nameTv is not searched.
    missingId: {
      id = R.id.checkbox;
      // The result is typed as CheckBox, so any CheckBox subclass with this id is accepted, while
      // a view of an unrelated class throws ClassCastException.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root other than a LinearLayout throws
      // ClassCastException.
      return new ViewCheckableDepartmentItemBinding((LinearLayout) rootView, checkbox, iconIv,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id still held in id into the name shown in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
