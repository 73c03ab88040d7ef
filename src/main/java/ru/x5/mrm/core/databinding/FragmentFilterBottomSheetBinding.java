/*
 * Holds typed references to the views of the fragment_filter_bottom_sheet layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up the filters container, footer, select-all checkbox and title by ID, and throws a
 * NullPointerException naming the first one it cannot find. The object keeps only these final
 * references and adds no behavior of its own.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.DialogDoubleBtnFooterNew;

public final class FragmentFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filtersContainer;

  @NonNull
  public final DialogDoubleBtnFooterNew footerView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView title;

  private FragmentFilterBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filtersContainer, @NonNull DialogDoubleBtnFooterNew footerView,
      @NonNull CheckBox selectAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.filtersContainer = filtersContainer;
    this.footerView = footerView;
    this.selectAll = selectAll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that fit it, while false keeps the
    // view detached until the check below adds it.
    View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    missingId: {
      id = R.id.filtersContainer;
      LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      // If this lookup fails, the break skips every later lookup and the return, so the message
      // names R.id.filtersContainer.
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.footerView;
      DialogDoubleBtnFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new FragmentFilterBottomSheetBinding((LinearLayout) rootView, filtersContainer,
          footerView, selectAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
