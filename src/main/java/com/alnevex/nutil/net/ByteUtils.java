/*
 * Byte helpers for stream I/O: one fills a buffer with exactly len bytes, and two convert between
 * a long and a big-endian byte range.
 */
package com.alnevex.nutil.net;

import java.io.IOException;
import java.io.InputStream;

public class ByteUtils {
	/**
	 * Blocks until len bytes have arrived and then returns len. If the stream ends first, it
	 * throws IOException.
	 */
	public static int readFully(InputStream in, byte[] buffer, int offset,int len)
			throws IOException {
		int pos = 0;

		while (pos < len) {
			int readCount = in.read(buffer, offset + pos, len - pos);

			if (readCount < 0) {
				throw new IOException("End of stream");
			}

			pos += readCount;
		}

		return pos;
	}
	/**
	 * Example: bytes {0x01,0x02} over [0,2) give 258. Masking with 0xFF keeps negative bytes from
	 * sign-extending.
	 */
	public static long bytesToLong(byte[] bytes,int start,int end){
		long sum = 0;
		for(int i=start;i<end;i++){
			sum <<= 8;int item = 0;
			item = item | ((int)bytes[i] & 0xFF); //big-endian
			
			sum |= item;
		}
		return sum;
	}
	public static void longToBytes(byte[] bytes, long value,int start,int end)
	{
		int result = 0;
		long val = value;
		// Fills from end-1 down to start, lowest byte last. Example: 258 into 2 bytes gives
		// {0x01,0x02}, and higher bytes that do not fit are dropped.
		for(int i=end-1;i>=start;i--){
			result = (int)(val % 256);
			val >>= 8;
			bytes[i] = (byte)result;
		}		
	}
	
}
