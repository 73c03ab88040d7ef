/*
 * Binds one item row of the expose bottom sheet, giving typed fields for its ConstraintLayout
 * root, the add button image, the content LinearLayout, the icon and the title text. bind looks up
 * the four children in a fixed order and builds the binding only after all are found; otherwise it
 * throws naming the first one missing. inflate only creates the row and forwards it to bind.
 */
package ru.x5.mrm.createTask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.createTask.R;

public final class ViewExposeBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImgBtn;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ViewExposeBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImgBtn, @NonNull LinearLayout contentLl, @NonNull ImageView iconIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addImgBtn = addImgBtn;
    this.contentLl = contentLl;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExposeBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row root's layout_ attributes such as width and height are not
    // applied, because LayoutInflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExposeBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expose_bottom_sheet_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExposeBottomSheetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addImgBtn;
      ImageView addImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (addImgBtn == null) {
        break missingId;
      }

      // The resource id here is content_ll while the field is contentLl; the lookup uses the id
      // from the layout, so renaming the field alone changes nothing.
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is why every public field can
      // be marked NonNull.
      return new ViewExposeBottomSheetItemBinding((ConstraintLayout) rootView, addImgBtn, contentLl,
          iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
