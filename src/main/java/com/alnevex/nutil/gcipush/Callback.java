/*
 * Empty interface with no methods; PushConfig holds a field of this type.
 */
package com.alnevex.nutil.gcipush;

public interface Callback {


}
