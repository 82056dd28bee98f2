/*
 * Holds typed references to an avatar view, a recycler view, an exit button, an action button and
 * a message view, so callers reach them without looking views up by id. The constructor passes the
 * binding component, root and count of observed fields to ViewDataBinding and then stores each
 * view.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.avatar.ui.Avatar;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;
import com.gallario.android.clients.core.ui.BaseTextView;

public abstract class AvatarBinding extends ViewDataBinding {
  public final Avatar avatar;

  public final RecyclerView itemsRecyclerView;

  public final BaseButtonExitAction exitButton;

  public final BaseButtonAction actionButton;

  public final BaseTextView messageView;

  /**
   * Views are stored exactly as given; nothing here checks them for null.
   */
  protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, Avatar avatar,
      RecyclerView itemsRecyclerView, BaseButtonExitAction exitButton,
      BaseButtonAction actionButton, BaseTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.itemsRecyclerView = itemsRecyclerView;
    this.exitButton = exitButton;
    this.actionButton = actionButton;
    this.messageView = messageView;
  }
}
