/*
 * Binds the item_contact layout: a root ConstraintLayout, two Barrier helpers and six TextViews
 * for name, relation and the send and receive labels and amounts. inflate creates the view tree,
 * optionally adds it to the parent, then passes it to bind. bind resolves every child by id in a
 * fixed order and stops at the first one that is absent, reporting it by resource name, so no
 * field is null once an instance exists.
 */
package com.velreza.maumnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velreza.maumnote.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barriers count as required views: a layout without them makes bind throw even though no
   * text is ever set on them.
   */
  @NonNull
  public final Barrier amountBarrier;

  @NonNull
  public final Barrier amountLabelBarrier;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView receiveAmount;

  @NonNull
  public final TextView receiveLabel;

  @NonNull
  public final TextView relation;

  @NonNull
  public final TextView sendAmount;

  @NonNull
  public final TextView sendLabel;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier amountBarrier,
      @NonNull Barrier amountLabelBarrier, @NonNull TextView name,
      @NonNull TextView receiveAmount, @NonNull TextView receiveLabel,
      @NonNull TextView relation, @NonNull TextView sendAmount, @NonNull TextView sendLabel) {
    this.rootView = rootView;
    this.amountBarrier = amountBarrier;
    this.amountLabelBarrier = amountLabelBarrier;
    this.name = name;
    this.receiveAmount = receiveAmount;
    this.receiveLabel = receiveLabel;
    this.relation = relation;
    this.sendAmount = sendAmount;
    this.sendLabel = sendLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only lends layout params; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the view being checked, so after a break it names the first
    // missing one; for example, with name and sendLabel both absent the message reports name,
    // since it is looked up earlier.
    missingId: {
      id = R.id.amountBarrier;
      // findViewById searches the root and its descendants; a view of the wrong type throws
      // ClassCastException here, and only a null result reaches the missing-id path.
      Barrier amountBarrier = (Barrier) rootView.findViewById(id);
      if (amountBarrier == null) {
        break missingId;
      }

      id = R.id.amountLabelBarrier;
      Barrier amountLabelBarrier = (Barrier) rootView.findViewById(id);
      if (amountLabelBarrier == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.receiveAmount;
      TextView receiveAmount = (TextView) rootView.findViewById(id);
      if (receiveAmount == null) {
        break missingId;
      }

      id = R.id.receiveLabel;
      TextView receiveLabel = (TextView) rootView.findViewById(id);
      if (receiveLabel == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = (TextView) rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.sendAmount;
      TextView sendAmount = (TextView) rootView.findViewById(id);
      if (sendAmount == null) {
        break missingId;
      }

      id = R.id.sendLabel;
      TextView sendLabel = (TextView) rootView.findViewById(id);
      if (sendLabel == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, amountBarrier, amountLabelBarrier,
          name, receiveAmount, receiveLabel, relation, sendAmount, sendLabel);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // spotted in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
