package com.alnevex.nutil.base.callback;

/**
 * Same callback as base.listener.ConfirmListener.
 */
public interface ConfirmListener extends com.alnevex.nutil.base.listener.ConfirmListener {
}
