/*
 * While the client runs, checks sentQueue every two seconds for requests awaiting a reply, under
 * the same manager.lock that SendWorker uses. Entries at least 5000 ms old go back to the front of
 * pendingQueue for resending. Entries past the retry limit get their callback's onStart and are
 * dropped. Younger entries are collected and put back.
 */
package com.alnevex.nutil.net;

import java.util.ArrayList;
import java.util.List;

class PendingMonitor implements Runnable{
	final TcpClient manager;
	PendingMonitor(TcpClient manager){
		this.manager = manager;
	}
	public void run()
	{
		PendingRequest requestSended = null;
		List<PendingRequest> listTemp = new ArrayList<PendingRequest>();
		while(manager.running)
		{
			try {
				if(manager.sentQueue.size() > 0)
				{
					synchronized(manager.lock)
					{
						//遍历检查队列超时
						while(manager.sentQueue.size() != 0)
						{
							requestSended = manager.sentQueue.get(0);	
							
							if(requestSended != null ){
								// SendWorker re-stamps timestamp on each send, so the 5-second
								// timeout counts from the most recent attempt.
								if( System.currentTimeMillis() - requestSended.timestamp >= 5000)  //请求超过5秒
								{
									// Counts 0 through 5 are requeued. retryCount grows only while
									// the socket is connected, so a disconnected client keeps
									// resending without using up retries.
									if(requestSended.retryCount <= 5)//记录一次重发
									{
										if(!manager.closed && manager.socket != null && manager.socket.isConnected()){
											requestSended.retryCount++;
										}
										manager.pendingQueue.addFirst(requestSended);
									}
									else
									{
										//重试超过5次，通知回调
										requestSended.callback.onStart();
									}
								}
								else
								{
									listTemp.add(requestSended);
								}
							}
							
							try{
								manager.sentQueue.remove(0);
							}catch (Exception e) {}	
						}
					}
					
					// Unexpired requests are appended again after the lock is released, in their
					// original order.
					if(listTemp.size() > 0){
						manager.sentQueue.addAll(listTemp);
						listTemp.clear();
					}
				}
					
				Thread.sleep(2000);
			}catch (Exception e) {
			}
		}
	}
}
