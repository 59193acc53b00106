/*
 * Binds the item_daily_header layout: a root ConstraintLayout, a Barrier, two ConstraintLayout
 * Group helpers named receive and send, and TextViews for the date, weekday and the send and
 * receive labels and amounts. inflate creates the view tree and bind resolves each child by id in
 * a fixed order, throwing NullPointerException with the resource name of the first one not found.
 * The Groups and Barrier are required just like the TextViews, so a layout missing any of them
 * cannot be bound.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.velreza.maumnote.R;

public final class ItemDailyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier amountBarrier;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOfWeek;

  /**
   * A Group applies its own visibility to the views it references, so callers can show or hide a
   * whole set of views through one field.
   */
  @NonNull
  public final Group receive;

  @NonNull
  public final TextView receiveAmount;

  @NonNull
  public final TextView receiveLabel;

  @NonNull
  public final Group send;

  @NonNull
  public final TextView sendAmount;

  @NonNull
  public final TextView sendLabel;

  private ItemDailyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier amountBarrier, @NonNull TextView date, @NonNull TextView dayOfWeek,
      @NonNull Group receive, @NonNull TextView receiveAmount, @NonNull TextView receiveLabel,
      @NonNull Group send, @NonNull TextView sendAmount, @NonNull TextView sendLabel) {
    this.rootView = rootView;
    this.amountBarrier = amountBarrier;
    this.date = date;
    this.dayOfWeek = dayOfWeek;
    this.receive = receive;
    this.receiveAmount = receiveAmount;
    this.receiveLabel = receiveLabel;
    this.send = send;
    this.sendAmount = sendAmount;
    this.sendLabel = sendLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so parent only provides layout params; attachment is a
    // separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // The order is amountBarrier, date, dayOfWeek, receive, receiveAmount, receiveLabel, send,
    // sendAmount, sendLabel; with both date and send missing, the message names date.
    missingId: {
      id = R.id.amountBarrier;
      Barrier amountBarrier = (Barrier) rootView.findViewById(id);
      if (amountBarrier == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dayOfWeek;
      TextView dayOfWeek = (TextView) rootView.findViewById(id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.receive;
      // A view with this id that is not a Group throws ClassCastException here instead of taking
      // the missing-id path.
      Group receive = (Group) rootView.findViewById(id);
      if (receive == null) {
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

      id = R.id.send;
      Group send = (Group) rootView.findViewById(id);
      if (send == null) {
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

      return new ItemDailyHeaderBinding((ConstraintLayout) rootView, amountBarrier, date, dayOfWeek,
          receive, receiveAmount, receiveLabel, send, sendAmount, sendLabel);
    }
    // getResourceName maps the id left by the failed step to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
