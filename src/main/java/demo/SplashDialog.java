/*
 * Adds nothing to Dialog; the constructor only passes the context up.
 */
package demo;

import android.app.Dialog;
import android.content.Context;

/**
 * The splash dialog that MainActivity keeps in mSplashDialog.
 */
public class SplashDialog extends Dialog
{
	public SplashDialog(Context context)
	{
		super(context);
	}
}
