/*
 * Binds one selector row whose ConstraintLayout root holds a single title TextView. inflate builds
 * the row and passes it to bind, which resolves the title by id. bind throws with the id's
 * resource name when the title is not in the tree.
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

public final class ItemBottomSheetBasicSelectorRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ItemBottomSheetBasicSelectorRowBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBottomSheetBasicSelectorRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is inflated without a container's layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetBasicSelectorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind receives the row's own root whether or not it is
    // attached. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_sheet_basic_selector_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetBasicSelectorRowBinding bind(@NonNull View rootView) {
    // There is only one child to check, so a plain if replaces the labeled-block pattern used for
    // several lookups.
    int id = R.id.title;
    TextView title = (TextView) rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of any type other than ConstraintLayout makes this cast throw.
    return new ItemBottomSheetBasicSelectorRowBinding((ConstraintLayout) rootView, title);
  }
}
