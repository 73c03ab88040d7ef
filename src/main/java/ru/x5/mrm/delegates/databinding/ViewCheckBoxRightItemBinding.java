/*
 * Binds a row made of a LinearLayout root with a MaterialCheckBox, an AppCompatImageView and a
 * name text, each found by id. The inflate overloads create the row and pass it to bind. bind
 * returns a binding only when all three children exist and otherwise throws for the first one
 * missing.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.x5.mrm.delegates.R;

public final class ViewCheckBoxRightItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBoxBtn;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass, or the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView nameTv;

  private ViewCheckBoxRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBoxBtn, @NonNull AppCompatImageView iconIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkBoxBtn = checkBoxBtn;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBoxRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so bind receives the row root. When attachToParent is true, the
   * row is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ViewCheckBoxRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_check_box_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckBoxRightItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Checks run checkBoxBtn, iconIv, nameTv. The first view not found ends the block with its id
    // left in id.
    missingId: {
      id = R.id.checkBoxBtn;
      MaterialCheckBox checkBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBtn == null) {
        break missingId;
      }

      id = R.id.iconIv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // All three children were found. The cast requires the layout root to be a LinearLayout.
      return new ViewCheckBoxRightItemBinding((LinearLayout) rootView, checkBoxBtn, iconIv, nameTv);
    }
    // For example, with checkBoxBtn present and iconIv absent, id is R.id.iconIv here and nameTv
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
