/*
 * View binding whose layout root is itself a RecyclerView. inflate inflates fragment_day and
 * passes the root to bind, and bind casts that root and keeps it as both the root and itemsRv.
 */
package ru.x5.mrm.daySchedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.daySchedule.R;

/**
 * The view binding of fragment_day (a day's page of the day schedule): the list of the day's
 * intervals, as DayFragment reads it.
 */
public final class FragmentDayBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Always the same RecyclerView instance as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RecyclerView itemsRv;

  private FragmentDayBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView itemsRv) {
    this.rootView = rootView;
    this.itemsRv = itemsRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand; parent must not be null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBinding bind(@NonNull View rootView) {
    // The cast requires fragment_day's root view to be a RecyclerView; any other root throws
    // ClassCastException.
    RecyclerView itemsRv = (RecyclerView) rootView;
    return new FragmentDayBinding((RecyclerView) rootView, itemsRv);
  }
}
