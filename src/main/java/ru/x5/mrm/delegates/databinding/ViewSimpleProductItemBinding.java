/*
 * Gives typed access to the views of the view_simple_product_item layout, whose root is a
 * MaterialCardView. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by id, wraps the photo child in its own ViewPhotoItemBinding and hands
 * everything to the private constructor. The object only holds these references. bind throws as
 * soon as any expected child is absent, so a binding never holds a null view.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.delegates.R;

public final class ViewSimpleProductItemBinding implements ViewBinding {
  /**
   * The root and the public card field are the same MaterialCardView instance, because bind casts
   * rootView for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView buttonIv;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View categorySeparator;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView nameTv;

  /**
   * A nested binding over the photo child rather than the raw view, so that child's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView pluTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewSimpleProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amountTv, @NonNull ImageView buttonIv, @NonNull MaterialCardView card,
      @NonNull View categorySeparator, @NonNull TextView categoryTv, @NonNull ImageView checkIv,
      @NonNull TextView nameTv, @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.buttonIv = buttonIv;
    this.card = card;
    this.categorySeparator = categorySeparator;
    this.categoryTv = categoryTv;
    this.checkIv = checkIv;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. Attaching is forced off here and
    // done below, so the view is added at most once. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_simple_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // block, so id then names the first missing child. Example: if amountTv and buttonIv are found
    // but categorySeparator is not, the code after the block reports R.id.categorySeparator and
    // none of the later ids are tried.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.buttonIv;
      ImageView buttonIv = ViewBindings.findChildViewById(rootView, id);
      if (buttonIv == null) {
        break missingId;
      }

      // No lookup here because the root itself is the card. The cast throws ClassCastException if
      // the layout root is some other view type.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.categorySeparator;
      View categorySeparator = ViewBindings.findChildViewById(rootView, id);
      if (categorySeparator == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The photo child is wrapped as soon as it is found, before pluTv is checked.
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      return new ViewSimpleProductItemBinding((MaterialCardView) rootView, amountTv, buttonIv, card,
          categorySeparator, categoryTv, checkIv, nameTv, binding_photo, pluTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
