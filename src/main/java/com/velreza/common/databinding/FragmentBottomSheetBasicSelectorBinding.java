/*
 * Wraps a selector bottom sheet whose root is a CoordinatorLayout, giving direct access to two
 * LinearLayouts and a description TextView. A caller can inflate the layout resource, which then
 * calls bind on the new root, or bind a tree built elsewhere. Lookups run in a fixed order, and
 * the first child not found ends binding with an exception naming its id. Rows are then placed
 * into the container.
 */
package com.velreza.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.velreza.common.R;

public final class FragmentBottomSheetBasicSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout coordinatorChild;

  @NonNull
  public final TextView description;

  private FragmentBottomSheetBasicSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout coordinatorChild,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorChild = coordinatorChild;
    this.description = description;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBasicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBasicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding the root to it happens through
    // addView. That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_basic_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBasicSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup lets a break carry the failing id down to the error
    // message.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorChild;
      LinearLayout coordinatorChild = (LinearLayout) rootView.findViewById(id);
      if (coordinatorChild == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout means binding a tree with any other root type throws
      // ClassCastException.
      return new FragmentBottomSheetBasicSelectorBinding((CoordinatorLayout) rootView, container,
          coordinatorChild, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
