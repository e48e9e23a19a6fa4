/*
 * MessageListener that ignores every message and keeps a reference to the PushSocketServer that
 * installs it.
 */
package com.alnevex.nutil.gcipush;

class EmptyMessageListener implements MessageListener {

  EmptyMessageListener(PushSocketServer server) {
    super();
    this.server = server;
  }

  @Override
  public void onMessage(String message) {
  }
  final PushSocketServer server;

}
