/*
 * Binds the product header layout: category and PLU texts, a check indicator made of an icon, a
 * text and a Group, and an included photo block that gets its own binding. bind looks up each
 * child by id and wraps the photo block's view with ViewPhotoItemBinding.bind before building this
 * binding. inflate simply feeds bind a freshly inflated tree.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.delegates.R;

public final class ViewProductHeaderDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once; the layout
   * lists which views those are.
   */
  @NonNull
  public final Group checkGroup;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView checkTv;

  /**
   * Holds the included block's binding, not its view; its root view is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final ViewPhotoItemBinding photoCv;

  @NonNull
  public final TextView pluTv;

  private ViewProductHeaderDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull Group checkGroup, @NonNull ImageView checkIv,
      @NonNull TextView checkTv, @NonNull ViewPhotoItemBinding photoCv, @NonNull TextView pluTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.checkGroup = checkGroup;
    this.checkIv = checkIv;
    this.checkTv = checkTv;
    this.photoCv = photoCv;
    this.pluTv = pluTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductHeaderDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductHeaderDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for the parent while the attach
    // step below stays optional; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_header_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductHeaderDataItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.checkGroup;
      Group checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.checkTv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.photoCv;
      // The included block is fetched as a plain View, since its root type is the nested binding's
      // concern.
      View photoCv = ViewBindings.findChildViewById(rootView, id);
      if (photoCv == null) {
        break missingId;
      }
      // Done before pluTv is checked, so if pluTv turns out missing, this nested binding is
      // discarded along with the rest.
      ViewPhotoItemBinding photoCvBinding = ViewPhotoItemBinding.bind(photoCv);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      return new ViewProductHeaderDataItemBinding((ConstraintLayout) rootView, categoryTv,
          checkGroup, checkIv, checkTv, photoCvBinding, pluTv);
    }
    // Reports the id left by the break; with checkGroup absent, the message names checkGroup even
    // if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
