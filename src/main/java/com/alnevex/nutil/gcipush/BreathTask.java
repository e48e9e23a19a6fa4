/*
 * Keeps the push connection alive: while the client's running flag is set, it sends a timestamped
 * Breath message with sub-type 11 about every ten seconds and swallows any failure.
 */
package com.alnevex.nutil.gcipush;

import java.util.Date;

class BreathTask implements Runnable {
  final PushClient client;

  BreathTask(PushClient client) {
    this.client = client;
  }

  @Override
  public void run() {
    while (client.running) {
      try {
        PushMessage message = new PushMessage();
        message.command = "Breath";
        message.timestamp = client.dateFormat.format(new Date());
        client.send(message, (byte) 11, null);
        Thread.sleep(10000);
      } catch (Exception ex) {

      }
    }
  }
}
