/*
 * Loop that takes the head of pendingQueue under manager.lock and hands it to manager.send.
 * Requests awaiting a reply are first stamped and put on sentQueue for PendingMonitor's timeout
 * checks. When pendingQueue is empty it sleeps 300 ms.
 */
package com.alnevex.nutil.net;

class SendWorker implements Runnable{
	final TcpClient manager;
	SendWorker(TcpClient manager){
		this.manager = manager;
	}
	public void run(){
		PendingRequest requestPending = null;
		while(manager.running)
		{
			try {
				if(manager.pendingQueue.size() > 0)
				{
					synchronized(manager.lock)
					{
						requestPending = manager.pendingQueue.getFirst();
						if(requestPending != null)
							manager.pendingQueue.removeFirst();
						
						if(requestPending.awaitingReply)
						{
							// The timestamp is set on every send, including resends, and the
							// monitor's 5-second timeout is measured from it.
							requestPending.timestamp = System.currentTimeMillis();
							this.manager.sentQueue.add(requestPending);
						}
							
						if(requestPending != null)
							manager.send(requestPending);
					}
				}
				else
				{
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
					
			}catch (Exception e) {
			}							
		}
	}
}
