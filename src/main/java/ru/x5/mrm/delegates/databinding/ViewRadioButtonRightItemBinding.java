/*
 * Binds the view_radio_button_right_item layout to final typed fields: a LinearLayout root holding
 * an icon, a name label and a Material radio button. inflate creates the tree and delegates to
 * bind. bind resolves the three children by ID and throws if any is absent, so a returned binding
 * always has all of them.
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

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.x5.mrm.delegates.R;

public final class ViewRadioButtonRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MaterialRadioButton radioBtn;

  private ViewRadioButtonRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconIv, @NonNull TextView nameTv,
      @NonNull MaterialRadioButton radioBtn) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioButtonRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioButtonRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. The single-argument overload passes a null parent, so in that case the root gets
    // none.
    View root = inflater.inflate(R.layout.view_radio_button_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioButtonRightItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs. Every failed lookup jumps straight to the throw below
    // and skips the constructor, with id still holding the resource that was not found.
    missingId: {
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

      id = R.id.radioBtn;
      MaterialRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      return new ViewRadioButtonRightItemBinding((LinearLayout) rootView, iconIv, nameTv, radioBtn);
    }
    // getResourceName gives the full name, in a <package>:id/nameTv form, so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
