/*
 * Wraps the hosting activity for the engine; the constructor stores it in mActivity and does
 * nothing else.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy that MainActivity hands to the engine, built from the activity that hosts it.
 */
public class RuntimeProxy implements IPluginRuntimeProxy
{
	private Activity mActivity;

	public RuntimeProxy(Activity activity)
	{
		mActivity = activity;
	}
}
