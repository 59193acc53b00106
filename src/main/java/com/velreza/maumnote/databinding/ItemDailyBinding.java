/*
 * Binds one item_daily row: a root ConstraintLayout and seven TextViews for amount, memo, name,
 * relation, type and the send and receive targets. inflate produces the view tree from the layout
 * and bind looks each child up by id in the order the constructor takes them. The first missing id
 * ends the lookup with a NullPointerException naming it, so a returned binding holds every view.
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

public final class ItemDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView receiveTarget;

  @NonNull
  public final TextView relation;

  @NonNull
  public final TextView sendTarget;

  @NonNull
  public final TextView type;

  private ItemDailyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView memo, @NonNull TextView name, @NonNull TextView receiveTarget,
      @NonNull TextView relation, @NonNull TextView sendTarget, @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.memo = memo;
    this.name = name;
    this.receiveTarget = receiveTarget;
    this.relation = relation;
    this.sendTarget = sendTarget;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the addView below attaches the row when asked, and
    // needs parent to be non-null then.
    View root = inflater.inflate(R.layout.item_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // The break leaves id set to the view that failed; if only receiveTarget and type were
    // missing, the message would name receiveTarget because it is checked fourth and type last.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = (TextView) rootView.findViewById(id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.receiveTarget;
      TextView receiveTarget = (TextView) rootView.findViewById(id);
      if (receiveTarget == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = (TextView) rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.sendTarget;
      TextView sendTarget = (TextView) rootView.findViewById(id);
      if (sendTarget == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The constructor stores the found views as they are; the root is cast, so a root that is
      // not a ConstraintLayout throws ClassCastException even when every child is present.
      return new ItemDailyBinding((ConstraintLayout) rootView, amount, memo, name, receiveTarget,
          relation, sendTarget, type);
    }
    // Only the break path gets here; the id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
