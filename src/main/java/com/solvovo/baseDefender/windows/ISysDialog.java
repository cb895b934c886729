/*
 * Sets a system dialog's button style and its result listener.
 */
package com.solvovo.baseDefender.windows;

public interface ISysDialog
{
	void setYesNo();

	void setOk(String buttonText);

	void setResultListener(IDialogResultListener listener);
}
