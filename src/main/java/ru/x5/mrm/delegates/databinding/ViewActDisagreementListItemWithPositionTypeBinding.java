/*
 * Binds the act disagreement list item variant that also shows a position type. A MaterialCardView
 * root has two icons and six text views, each found by id and kept in a final public field. Both
 * inflate overloads delegate to bind, which walks the eight lookups in order and either builds the
 * binding with every field set or throws on the first view it cannot find.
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

import ru.x5.mrm.delegates.R;

public final class ViewActDisagreementListItemWithPositionTypeBinding implements ViewBinding {
  /**
   * Private; callers reach the card through getRoot, typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView deleteIconIv;

  @NonNull
  public final TextView numberTTNTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView positionTypeTv;

  @NonNull
  public final TextView releaseDateTv;

  @NonNull
  public final ImageView statusIconIv;

  @NonNull
  public final TextView statusNameTv;

  @NonNull
  public final TextView supplierTv;

  private ViewActDisagreementListItemWithPositionTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView deleteIconIv, @NonNull TextView numberTTNTv, @NonNull TextView numberTv,
      @NonNull TextView positionTypeTv, @NonNull TextView releaseDateTv,
      @NonNull ImageView statusIconIv, @NonNull TextView statusNameTv,
      @NonNull TextView supplierTv) {
    this.rootView = rootView;
    this.deleteIconIv = deleteIconIv;
    this.numberTTNTv = numberTTNTv;
    this.numberTv = numberTv;
    this.positionTypeTv = positionTypeTv;
    this.releaseDateTv = releaseDateTv;
    this.statusIconIv = statusIconIv;
    this.statusNameTv = statusNameTv;
    this.supplierTv = supplierTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActDisagreementListItemWithPositionTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false and only then added to parent if asked. This way
   * bind always receives the card root rather than the parent. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ViewActDisagreementListItemWithPositionTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_act_disagreement_list_item_with_position_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActDisagreementListItemWithPositionTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in field order, deleteIconIv through supplierTv. Whichever view is missing first
    // ends the block, and later views are not checked.
    missingId: {
      id = R.id.deleteIconIv;
      ImageView deleteIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconIv == null) {
        break missingId;
      }

      id = R.id.numberTTNTv;
      TextView numberTTNTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTTNTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // positionTypeTv is the one child this item has beyond those of
      // ViewActDisagreementListItemBinding. Because it sits between numberTv and releaseDateTv in
      // the order, a missing releaseDateTv is only reported once positionTypeTv has been found.
      id = R.id.positionTypeTv;
      TextView positionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTypeTv == null) {
        break missingId;
      }

      id = R.id.releaseDateTv;
      TextView releaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTv == null) {
        break missingId;
      }

      id = R.id.statusIconIv;
      ImageView statusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIconIv == null) {
        break missingId;
      }

      id = R.id.statusNameTv;
      TextView statusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTv == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      // Reached only with all eight views found. The cast requires the inflated layout root to be
      // a MaterialCardView, otherwise ClassCastException.
      return new ViewActDisagreementListItemWithPositionTypeBinding((MaterialCardView) rootView,
          deleteIconIv, numberTTNTv, numberTv, positionTypeTv, releaseDateTv, statusIconIv,
          statusNameTv, supplierTv);
    }
    // For example, if only supplierTv is missing, id holds R.id.supplierTv here and the
    // NullPointerException message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
