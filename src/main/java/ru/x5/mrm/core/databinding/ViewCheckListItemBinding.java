/*
 * Binds the view_check_list_item layout: a LinearLayout root with an ImageView and two TextViews,
 * each exposed as a final field. inflate creates the tree and hands it to bind, which looks the
 * children up by id in the order buttonIv, fullButtonTv, titleTv and builds the binding only when
 * all three exist. The first child not found ends bind with a NullPointerException naming its id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewCheckListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonIv;

  @NonNull
  public final TextView fullButtonTv;

  @NonNull
  public final TextView titleTv;

  private ViewCheckListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonIv,
      @NonNull TextView fullButtonTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonIv = buttonIv;
    this.fullButtonTv = fullButtonTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root; the manual addView runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_check_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckListItemBinding bind(@NonNull View rootView) {

    int id;
    // Because id is assigned before each search, a break always leaves it on the missing child: if
    // fullButtonTv is absent, the error names fullButtonTv and titleTv is not looked up.
    missingId: {
      id = R.id.buttonIv;
      ImageView buttonIv = ViewBindings.findChildViewById(rootView, id);
      if (buttonIv == null) {
        break missingId;
      }

      id = R.id.fullButtonTv;
      // The result is assigned to TextView, so a view with this id of a non-TextView class fails
      // with ClassCastException before the null check.
      TextView fullButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (fullButtonTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root of another type than LinearLayout
      // throws ClassCastException.
      return new ViewCheckListItemBinding((LinearLayout) rootView, buttonIv, fullButtonTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the readable name of the missing id for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
