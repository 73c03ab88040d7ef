/*
 * Binds the view_statistic_card_item layout, a MaterialCardView root holding the two RecyclerViews
 * stackedBarChartRv and statisticItemsRv. inflate produces the tree, and bind resolves both lists
 * by id. When an id is not found, bind throws a NullPointerException with the resource name of the
 * first missing one.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewStatisticCardItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to it; a layout with another root type
   * fails that cast with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView stackedBarChartRv;

  @NonNull
  public final RecyclerView statisticItemsRv;

  private ViewStatisticCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView stackedBarChartRv, @NonNull RecyclerView statisticItemsRv) {
    this.rootView = rootView;
    this.stackedBarChartRv = stackedBarChartRv;
    this.statisticItemsRv = statisticItemsRv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated card itself as the return value; parent is still used to build
    // matching layout params.
    View root = inflater.inflate(R.layout.view_statistic_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticCardItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // stackedBarChartRv is checked before statisticItemsRv, so with both absent the message
      // names stackedBarChartRv.
      id = R.id.stackedBarChartRv;
      RecyclerView stackedBarChartRv = ViewBindings.findChildViewById(rootView, id);
      if (stackedBarChartRv == null) {
        break missingId;
      }

      id = R.id.statisticItemsRv;
      RecyclerView statisticItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (statisticItemsRv == null) {
        break missingId;
      }

      return new ViewStatisticCardItemBinding((MaterialCardView) rootView, stackedBarChartRv,
          statisticItemsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
