/*
 * Fills the result list with the activity's positions and attaches the item click listener, but
 * only while the search box holds non-blank text.
 */
package mobile.com.cn.ui.bus.activity;

/**
 * 获取目的地界面刷新检索结果的任务
 */
class EndPositionInitTask implements Runnable {
	
	final EndPositionActivity owner;
	
	EndPositionInitTask(EndPositionActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void run() {
		// Input of only spaces counts as empty, so the list is left untouched.
		if (!owner.searchInput.getText().toString().trim().isEmpty()) {// 是否有输入字符
			owner.resultAdapter.addAll(owner.positions);
			owner.resultAdapter.refresh();
			owner.resultList.setOnItemClickListener(owner.listeners.itemClickListener);
		}
	}
}
