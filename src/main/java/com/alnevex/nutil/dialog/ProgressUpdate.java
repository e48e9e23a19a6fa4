/*
 * Applies one progress value to the download dialog's bar and percentage text on the UI thread,
 * doing nothing unless that dialog is showing and both views exist; 42 shows as 42%.
 */
package com.alnevex.nutil.dialog;

class ProgressUpdate implements Runnable{

	final PromptDialogs owner;
	
	ProgressUpdate(PromptDialogs dialogs,int value){
		owner=dialogs;
		this.progress=value;
	}
	private final int progress ; 
	@Override
	public void run() {
		if (owner.downloadDialog != null && owner.downloadDialog.isShowing()
				&& owner.progressBar != null && owner.progressText != null) {
			owner.progressBar.setProgress(progress);
			owner.progressText.setText(new StringBuilder().append(progress)
					.append("%").toString());
		}
	}
}
