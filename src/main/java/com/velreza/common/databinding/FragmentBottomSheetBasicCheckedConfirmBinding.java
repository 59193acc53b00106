/*
 * Holds typed references into a bottom-sheet view tree rooted in a CoordinatorLayout: cancel and
 * confirm buttons, two LinearLayouts and a title TextView. Callers either use inflate, which
 * builds the tree from the layout resource and passes its root to bind, or call bind on a tree
 * they already have. bind resolves every child by id before any instance exists, so each public
 * field is non-null on a constructed binding.
 */
package com.velreza.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.velreza.common.R;

public final class FragmentBottomSheetBasicCheckedConfirmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout coordinatorChild;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has passed
   * its null check.
   */
  private FragmentBottomSheetBasicCheckedConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button cancel, @NonNull Button confirm, @NonNull LinearLayout container,
      @NonNull LinearLayout coordinatorChild, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.container = container;
    this.coordinatorChild = coordinatorChild;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBasicCheckedConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBasicCheckedConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent only supplies layout parameters, so bind receives
    // the layout's own root in both cases. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_basic_checked_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBasicCheckedConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first child not found.
    // The checks run in the order cancel, confirm, container, coordinatorChild, title.
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = (Button) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBottomSheetBasicCheckedConfirmBinding((CoordinatorLayout) rootView,
          cancel, confirm, container, coordinatorChild, title);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
