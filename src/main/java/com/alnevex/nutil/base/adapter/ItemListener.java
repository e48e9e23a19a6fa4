package com.alnevex.nutil.base.adapter;

/**
 * Same callbacks as base.listener.ItemListener.
 */
public interface ItemListener<T> extends com.alnevex.nutil.base.listener.ItemListener<T> {
}
