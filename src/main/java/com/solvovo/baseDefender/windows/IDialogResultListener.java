/*
 * Callback that receives a system dialog's result code.
 */
package com.solvovo.baseDefender.windows;

public interface IDialogResultListener
{
	/**
	 * @param result Window_SysDialog.STYLE_OK for Ok, STYLE_YES_NO for cancel or back.
	 */
	void onDialog(int result);
}
