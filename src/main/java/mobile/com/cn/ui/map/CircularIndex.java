/*
 * Steps an index around 0..size-2, while the last slot maps to itself and -1 passes through
 * unchanged.
 */
package mobile.com.cn.ui.map;

public class CircularIndex {
	
	public static int previousIndex(int size, int index) {
		
		if (index == -1) {
			return -1;
		}
		
		// For example, with size 5 the previous of 0 is 3, the next of 3 is 0, and 4 stays 4 both
		// ways.
		if (index == 0) {
			return size - 2;
		}
		
		if (index == size - 1) {
			return size - 1;
		}
		
		return index - 1;
	}
	
	public static int nextIndex(int size, int index) {
		
		if (index == -1) {
			return -1;
		}
		
		if (index == size - 1) {
			return size - 1;
		}
		
		if (index == size - 2) {
			return 0;
		}
		
		return index + 1;
	}
}
