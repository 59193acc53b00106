/*
 * Binds a list bottom sheet rooted in a CoordinatorLayout, keeping references to a container
 * LinearLayout, a coordinatorChild LinearLayout and a title TextView. Both inflate overloads end
 * in bind, which looks up the three children by id. If any child is absent, bind throws
 * NullPointerException with that view's resource name instead of returning a partial binding.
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

public final class FragmentBottomSheetListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout coordinatorChild;

  @NonNull
  public final TextView title;

  private FragmentBottomSheetListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout coordinatorChild,
      @NonNull TextView title) {
    this.rootView = rootView;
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
  public static FragmentBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that attaching is done only by addView below. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run container, coordinatorChild, title. Each one overwrites id first, so a break
    // reports the first view that is missing.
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

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentBottomSheetListBinding((CoordinatorLayout) rootView, container,
          coordinatorChild, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
