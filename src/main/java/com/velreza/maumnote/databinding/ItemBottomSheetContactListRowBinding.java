/*
 * Holds the root ConstraintLayout of the item_bottom_sheet_contact_list_row layout together with
 * its relation and title TextViews. inflate builds the view tree and hands it to bind, which looks
 * each child up by id and throws if one is absent, so a constructed instance always has all three
 * references set.
 */
package com.velreza.maumnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velreza.maumnote.R;

public final class ItemBottomSheetContactListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView relation;

  @NonNull
  public final TextView title;

  private ItemBottomSheetContactListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView relation, @NonNull TextView title) {
    this.rootView = rootView;
    this.relation = relation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetContactListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetContactListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent only supplies layout params here and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bottom_sheet_contact_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetContactListRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Lookups run relation first, then title, so when both are missing the exception names
    // relation.
    missingId: {
      id = R.id.relation;
      TextView relation = (TextView) rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemBottomSheetContactListRowBinding((ConstraintLayout) rootView, relation, title);
    }
    // Reached only through a break; getResourceName turns the saved id into a name such as
    // com.velreza.maumnote:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
