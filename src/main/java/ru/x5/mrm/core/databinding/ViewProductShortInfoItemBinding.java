/*
 * Binds a short product info row under a ConstraintLayout root: category, name and PLU text views
 * plus a delete image. inflate produces the view tree and passes it to bind. bind fetches the four
 * children by ID and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException carrying the missing resource name.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

/**
 * <p>
 * Viewbinding класс для вью, содержащий короткую информацию о продукте
 */
public final class ViewProductShortInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView pluTv;

  private ViewProductShortInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull ImageView deleteIv, @NonNull TextView nameTv,
      @NonNull TextView pluTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.deleteIv = deleteIv;
    this.nameTv = nameTv;
    this.pluTv = pluTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductShortInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductShortInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the explicit addView,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_product_short_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductShortInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, on a break, it identifies exactly the child
    // that was null.
    missingId: {
      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; a different root class throws
      // ClassCastException.
      return new ViewProductShortInfoItemBinding((ConstraintLayout) rootView, categoryTv, deleteIv,
          nameTv, pluTv);
    }
    // Runs only after a break; for example, a missing nameTv with categoryTv and deleteIv present
    // yields the resource name of R.id.nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
