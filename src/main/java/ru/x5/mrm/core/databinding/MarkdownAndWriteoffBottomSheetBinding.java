/*
 * Holds typed references to the markdown_and_writeoff_bottom_sheet layout: two text views,
 * markdownTv and writeOffTv, under a LinearLayout root. Either inflate overload builds the tree
 * and hands its root to bind. bind finds markdownTv and then writeOffTv by ID, and throws a
 * NullPointerException naming the first that is missing.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class MarkdownAndWriteoffBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markdownTv;

  @NonNull
  public final TextView writeOffTv;

  private MarkdownAndWriteoffBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markdownTv, @NonNull TextView writeOffTv) {
    this.rootView = rootView;
    this.markdownTv = markdownTv;
    this.writeOffTv = writeOffTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkdownAndWriteoffBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkdownAndWriteoffBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.markdown_and_writeoff_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkdownAndWriteoffBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    missingId: {
      id = R.id.markdownTv;
      TextView markdownTv = ViewBindings.findChildViewById(rootView, id);
      if (markdownTv == null) {
        // A missing markdownTv ends the lookups at once, so writeOffTv is never checked in that
        // case.
        break missingId;
      }

      id = R.id.writeOffTv;
      TextView writeOffTv = ViewBindings.findChildViewById(rootView, id);
      if (writeOffTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new MarkdownAndWriteoffBottomSheetBinding((LinearLayout) rootView, markdownTv,
          writeOffTv);
    }
    // The numeric ID is resolved to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
