/*
 * Turns the push connection's input into packets. onRead loops while the client runs. Each pass
 * scans byte by byte for the 00 00 00 FF marker and reads the 30-byte header that follows. It
 * drops packets whose app id differs from the configured one, reads the body, and hands header and
 * body to a new PacketHandler thread. The 4-byte window buffer carries state from one
 * findSyncMarker call to the next, so it is only cleared after a marker is found.
 */
package com.alnevex.nutil.gcipush;

import com.alnevex.nutil.net.ByteUtils;
import com.alnevex.nutil.net.StreamCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class PacketReceiver extends StreamCallback {
  private byte[] buffer;
  private byte[] headerBuffer = new byte[30];
  final PushClient client;


  PacketReceiver(PushClient client) {
    this.client = client;
    this.buffer = new byte[4];
  }

  @Override
  public void onStart() {

  }

  private void clearBuffer(byte[] buffer) {
    for (int i = 0; i < buffer.length; i++) {
      buffer[i] = 0;
    }
  }

  // 逐字节滑动查找包头标志 00 00 00 FF
  private boolean findSyncMarker(InputStream in) throws IOException {
    // Each call reads one byte into index 3. On a mismatch, indexes 1-3 move down to 0-2, so the
    // next byte completes the next window. For example, 07 00 00 00 fails and shifts to 00 00 00;
    // if FF follows, the window reads 00 00 00 FF and matches.
    ByteUtils.readFully(in, buffer, buffer.length - 1, 1);
    boolean finded = true;
    if (buffer[0] != 0 || buffer[1] != 0 || buffer[2] != 0 || buffer[3] != (byte) 0xFF) {
      buffer[0] = buffer[1];
      buffer[1] = buffer[2];
      buffer[2] = buffer[3];
      finded = false;
    }
    return finded;
  }

  /**
   * Layout after the marker: bytes 0-3 sequence, 4-7 business id, 8-19 app id, 20-21 extra, 22
   * type, 23 sub-type, 24 flags, 25 encoding, 26-29 body length. These are PushClient's send
   * offsets minus the 4 marker bytes.
   */
  public PacketHeader readHeader(InputStream in) throws IOException {
    this.clearBuffer(headerBuffer);
    PacketHeader header = new PacketHeader(this);
    ByteUtils.readFully(in, headerBuffer, 0, headerBuffer.length);
    header.sequence = ByteUtils.bytesToLong(headerBuffer, 0, 4);
    // Both id strings are decoded with the platform default charset.
    header.businessId = new String(headerBuffer, 4, 4);
    header.appId = new String(headerBuffer, 8, 12);
    header.extra = (int) ByteUtils.bytesToLong(headerBuffer, 20, 22);
    header.type = headerBuffer[22];
    header.subType = headerBuffer[23];
    header.flags = headerBuffer[24];
    header.encoding = headerBuffer[25];
    header.bodyLength = (int) ByteUtils.bytesToLong(headerBuffer, 26, 30);
    return header;
  }

  @Override
  public void onFinish() {

  }

  // 按块读取包体，内存随实际收到的数据增长
  private byte[] readBody(InputStream in, int length) throws IOException {
    byte[] chunk = new byte[8192];
    // Capacity starts at no more than 8192, so a large declared length does not reserve memory up
    // front; for example, length 20000 reads 8192, 8192 and 3616 bytes.
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
    int remaining = length;
    while (remaining > 0) {
      int n = Math.min(remaining, chunk.length);
      ByteUtils.readFully(in, chunk, 0, n);
      out.write(chunk, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }

  @Override
  public void onRead(InputStream in) throws IOException {
    // running is checked before each marker-search step, so clearing it ends the loop at its next
    // iteration.
    while (client.running) {
      boolean finded = this.findSyncMarker(in);
      if (!finded) {
        continue;
      }
      this.clearBuffer(buffer);
      PacketHeader header = this.readHeader(in);
      // A header whose body length is zero or negative is skipped, and nothing more is read for
      // it.
      if (header.bodyLength > 0) {
        String an = PushConfig.getInstance().getAppId(client.context);
        // When the app id differs, the body is not consumed, so the next marker search scans
        // through those body bytes.
        if (header.appId == null || !header.appId.equals(an)) {
          continue;
        }
        byte[] b = this.readBody(in, header.bodyLength);
        // Each packet gets its own thread, so handlers may run concurrently and finish out of
        // order.
        new PacketHandler(this, header, b).start();
      }
    }
  }
}
