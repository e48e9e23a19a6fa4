/*
 * Serves the local socket that PushSocketServer accepted, reading into the server's shared
 * three-byte buffer. A chunk that starts 00 01 00 is written straight back to the client. Any
 * other chunk, or a failed write, drops the server's clientSocket reference. Every exception is
 * caught, so the loop never exits.
 */
package com.alnevex.nutil.gcipush;

class ClientReader extends Thread {
  final PushSocketServer server;

  ClientReader(PushSocketServer server) {
    super();
    this.server = server;
  }

  @Override
  public void run() {
    int i = 0;
    while (true) {
      try {

        // read returns -1 at end of stream, which is treated like 0 here.
        int c = server.clientSocket.getInputStream().read(server.receiveBuffer, 0,
            server.receiveBuffer.length);
        if (c <= 0) {
          Thread.sleep(1000);
          continue;
        }
        // The 5 ms timeout applies only once the first data has arrived; later reads that time out
        // throw and are absorbed by the outer catch.
        if (i == 0) {
          server.clientSocket.setSoTimeout(5);
          i = 1;
        }

        try {
          // For example, a read of 00 01 00 is echoed back unchanged, while 00 02 00 fails this
          // check and clears clientSocket.
          if (server.receiveBuffer[0] != 0 || server.receiveBuffer[1] != 1
              || server.receiveBuffer[2] != 0) {
            throw new Exception("Error");
          }
          server.clientSocket.getOutputStream().write(server.receiveBuffer, 0,
              c);
          server.clientSocket.getOutputStream().flush();
        } catch (Exception ex) {
          server.clientSocket = null;
        }
      } catch (Exception ex) {
      }
    }

  }

}
