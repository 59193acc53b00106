/*
 * Inflates or wraps activity_add_book and holds its root and ten required views as final fields.
 * Both inflate overloads funnel into bind, which resolves every view by id in a fixed order and
 * builds the binding only after all are found, so no field is ever null. A missing view stops the
 * lookup at once with a NullPointerException naming it, and a view or root of the wrong class
 * fails with ClassCastException.
 */
package com.velreza.maumnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velreza.common.widget.BasicAppBar;
import com.velreza.common.widget.BasicSelectView;
import com.velreza.common.widget.DateSelectView;
import com.velreza.maumnote.R;
import com.velreza.maumnote.view.widget.ContactSelectView;

/**
 * Add/edit book screen. The select views are generic, so their fields use the raw types, as
 * generated bindings do.
 */
public final class ActivityAddBookBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, whose LinearLayout return type
   * spares them a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final BasicAppBar appBar;

  @NonNull
  public final DateSelectView dateSelectView;

  @NonNull
  public final EditText memo;

  @NonNull
  public final ContactSelectView nameSelectView;

  @NonNull
  public final TextView relation;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchCompat sendReceiveSwitch;

  @NonNull
  public final BasicSelectView targetSelectView;

  @NonNull
  public final BasicSelectView typeSelectView;

  /**
   * Private so that only bind creates instances, and only once every lookup below has succeeded.
   */
  private ActivityAddBookBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull BasicAppBar appBar, @NonNull DateSelectView dateSelectView, @NonNull EditText memo,
      @NonNull ContactSelectView nameSelectView, @NonNull TextView relation,
      @NonNull Button saveButton, @NonNull SwitchCompat sendReceiveSwitch,
      @NonNull BasicSelectView targetSelectView, @NonNull BasicSelectView typeSelectView) {
    this.rootView = rootView;
    this.amount = amount;
    this.appBar = appBar;
    this.dateSelectView = dateSelectView;
    this.memo = memo;
    this.nameSelectView = nameSelectView;
    this.relation = relation;
    this.saveButton = saveButton;
    this.sendReceiveSwitch = sendReceiveSwitch;
    this.targetSelectView = targetSelectView;
    this.typeSelectView = typeSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root and nothing is
    // attached, so the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBookBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both amount and memo are missing,
      // the exception names amount.
      id = R.id.amount;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here.
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appBar;
      BasicAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dateSelectView;
      DateSelectView dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
        break missingId;
      }

      id = R.id.memo;
      EditText memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.nameSelectView;
      ContactSelectView nameSelectView = ViewBindings.findChildViewById(rootView, id);
      if (nameSelectView == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sendReceiveSwitch;
      SwitchCompat sendReceiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiveSwitch == null) {
        break missingId;
      }

      id = R.id.targetSelectView;
      // targetSelectView and typeSelectView share a class and differ only by id, so swapped ids in
      // the layout would bind without any error.
      BasicSelectView targetSelectView = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectView == null) {
        break missingId;
      }

      id = R.id.typeSelectView;
      BasicSelectView typeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_add_book is not a LinearLayout.
      return new ActivityAddBookBinding((LinearLayout) rootView, amount, appBar, dateSelectView,
          memo, nameSelectView, relation, saveButton, sendReceiveSwitch, targetSelectView,
          typeSelectView);
    }
    // id still holds the failed lookup, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package:id/name form, so a missing memo gives a message ending in
    // id/memo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
