/*
 * Binds view_info_list_item, whose root is a MaterialCardView, to a holder exposing one
 * LinearLayout container. inflate builds the card and passes it to bind, which looks up
 * infoListContainer and either returns the holder or throws naming the missing ID.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewInfoListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The LinearLayout found by R.id.infoListContainer under the card; never null in a returned
   * holder.
   */
  @NonNull
  public final LinearLayout infoListContainer;

  private ViewInfoListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout infoListContainer) {
    this.rootView = rootView;
    this.infoListContainer = infoListContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the card itself; addView attaches it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoListItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.infoListContainer;
      LinearLayout infoListContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoListContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a MaterialCardView.
      return new ViewInfoListItemBinding((MaterialCardView) rootView, infoListContainer);
    }
    // Reached only when the container lookup failed, so id is R.id.infoListContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
