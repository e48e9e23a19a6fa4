/*
 * Processes one received packet body on its own thread. It decodes the bytes as GB2312 JSON into a
 * PushMessage, passes the text to any pending request whose tag matches, then to the client's
 * listener. PacketReceiver.onRead starts one of these per packet.
 */
package com.alnevex.nutil.gcipush;

import com.alnevex.nutil.net.PendingRequest;

import java.nio.charset.Charset;

class PacketHandler extends Thread {
  private PacketHeader header;
  private byte[] body;
  final PacketReceiver receiver;


  public PacketHandler(PacketReceiver receiver, PacketHeader header, byte[] body) {
    super();
    this.receiver = receiver;
    this.header = header;
    this.body = body;
  }

  @Override
  public void run() {
    // A failure in parsing or in a callback drops the packet silently.
    try {
      String json = new String(this.body, 0, this.header.bodyLength, Charset.forName("gb2312"));
      PushMessage message = receiver.client.gson.fromJson(json, PushMessage.class);
      if (message != null) {
        // The key command plus sequence matches the tag that PushClient.sendPacket gives a
        // request; for example, command Breath with sequence 3 looks up Breath3.
        PendingRequest request = receiver.client.connection.findRequest(message.command + header.sequence);
        if (request != null) {
          request.callback.parseAndDeliver(receiver.client.gson, json, request.tag);
        }
        if (receiver.client.listener != null) {
          receiver.client.listener.onMessage(json);
        }
      }


    } catch (Exception ex) {


    }
  }

}
