/*
 * Gives typed access to the views of the view_simple_product_loading_item layout, whose root is a
 * MaterialCardView. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id in a fixed order and fails on the first one that is absent. The children
 * overlap with the full product item, but this layout has no button or check views, and the photo
 * is kept as a plain view.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.delegates.R;

public final class ViewSimpleProductLoadingItemBinding implements ViewBinding {
  /**
   * Same object as the public card field; bind casts rootView for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View categorySeparator;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Held as a plain View with no nested binding, so nothing inside it is looked up or checked.
   */
  @NonNull
  public final View photo;

  @NonNull
  public final TextView pluTv;

  /**
   * Private; bind is the only caller, after all six child lookups succeed.
   */
  private ViewSimpleProductLoadingItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amountTv, @NonNull MaterialCardView card, @NonNull View categorySeparator,
      @NonNull TextView categoryTv, @NonNull TextView nameTv, @NonNull View photo,
      @NonNull TextView pluTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.card = card;
    this.categorySeparator = categorySeparator;
    this.categoryTv = categoryTv;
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
  public static ViewSimpleProductLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleProductLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_simple_product_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleProductLoadingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent id searched, so breaking out leaves the first missing id in
    // it. Example: if amountTv, categorySeparator and categoryTv are found but nameTv is not, the
    // message names R.id.nameTv, and photo and pluTv are never searched.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      // The root serves as the card. A root of any other type fails this cast with
      // ClassCastException.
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

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      return new ViewSimpleProductLoadingItemBinding((MaterialCardView) rootView, amountTv, card,
          categorySeparator, categoryTv, nameTv, photo, pluTv);
    }
    // Only reached after a break; the resource name makes the NullPointerException message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
