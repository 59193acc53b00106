/*
 * Binds one list row: a ConstraintLayout root and its title TextView. inflate creates the row from
 * the layout resource and calls bind. bind throws NullPointerException with the id's name when the
 * title cannot be found.
 */
package com.velreza.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velreza.common.R;

public final class ItemBottomSheetListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ItemBottomSheetListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation, and the flag is honoured through addView. This
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bottom_sheet_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetListRowBinding bind(@NonNull View rootView) {
    // Only one view is needed, so a single check is enough before the binding is built.
    int id = R.id.title;
    TextView title = (TextView) rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting requires the row's root to be a ConstraintLayout.
    return new ItemBottomSheetListRowBinding((ConstraintLayout) rootView, title);
  }
}
