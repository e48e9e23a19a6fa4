/*
 * Holds the fields decoded from one 30-byte packet header by PacketReceiver.readHeader; the
 * constructor only sets defaults, and readHeader overwrites all of them.
 */
package com.alnevex.nutil.gcipush;

class PacketHeader {
  public String businessId;
  public String appId;
  public long sequence;
  public byte type;
  public byte subType;
  public byte flags;
  public byte encoding;
  final PacketReceiver owner;
  public int extra;
  public int bodyLength;


  PacketHeader(PacketReceiver owner) {

    this.owner = owner;
    this.sequence = 1;
    this.extra = 0;
    this.flags = 0;
    this.encoding = 0;
  }
}
