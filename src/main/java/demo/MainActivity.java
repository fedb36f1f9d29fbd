/*
 * Hosts the LayaAir game engine in a full-screen activity and forwards lifecycle events to the
 * engine and to an optional third-party platform object. onCreate goes straight to initEngine,
 * which builds the engine, shows its view, then loads an IThirdPlat implementation by reflection
 * into the static thirdPlat that JSBridge uses. The update path loads config.ini, opens network
 * settings when offline, and either reruns initEngine or finishes, depending on the update result.
 * isLoad guards the engine lifecycle calls, and null checks guard the thirdPlat calls.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.util.game.IThirdPlat;
import com.evreren.laya.JSBridge;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity
{
	/**
	 * Both engine fields stay null until initEngine runs.
	 */
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;

	final public static int AR_CHECK_UPDATE = 1;
	/**
	 * Set true only at the end of engine setup. The lifecycle callbacks check it so they never
	 * call mPlugin before it exists.
	 */
	boolean isLoad = false;
    boolean isExit = false;

	public static SplashDialog mSplashDialog;

	//三方平台接口
	public static IThirdPlat thirdPlat;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//set fullscreen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Published before initEngine builds the engine.
		JSBridge.mMainActivity = this;
		// initEngine calls setContentView, so it must come after requestWindowFeature, which
		// Android rejects once content has been set.
		initEngine();
	}

	public void initEngine()
	{
		Log.e("zdjoyss","initEngine");
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		// The runtime proxy is attached and the options are set before game_plugin_init is called.
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		mPlugin.game_plugin_init(3);
		setContentView(mPlugin.game_plugin_get_view());
		isLoad = true;


		// 反射自定义三方平台的实现
		try {
			// The class is found by name and needs a public constructor taking MainActivity. On
			// any failure caught below, the error is only logged and thirdPlat keeps its previous
			// value, which is null on the first run.
			Class clazz = Class.forName("com.util.game.ThirdPlatImpl");
			Constructor constructor = clazz.getConstructor(MainActivity.class); // 获得构造函数
			thirdPlat = (IThirdPlat)constructor.newInstance(this);  //创建实例

		} catch (ClassNotFoundException e) {
			Log.e("evreren_paper", "ClassNotFoundException" + e.toString());
			e.printStackTrace();
		} catch (SecurityException e) {
			Log.e("evreren_paper", "SecurityException" +e.toString());
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			Log.e("evreren_paper", "NoSuchMethodException" +e.toString());
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			Log.e("evreren_paper", "IllegalArgumentException" +e.toString());
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			Log.e("evreren_paper", "IllegalAccessException" +e.toString());
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			// This wraps an exception thrown inside the constructor itself; getTargetException
			// logs that inner cause.
			Log.e("evreren_paper", "InvocationTargetException" +e.getTargetException());
			System.out.println("此处接收被调用方法内部未被捕获的异常");
			e.printStackTrace();
		} catch (InstantiationException e) {
			Log.e("evreren_paper", "InstantiationException" +e.toString());
			e.printStackTrace();
		}


	}
	

    public boolean isOpenNetwork(Context context)
    {
		Log.e("zdjoyss","isOpenNetwork");
		// Skips the check entirely when config disables it. checkApkUpdate(Context) loads
		// config.ini before it reaches here.
		if(!config.GetInstance().m_bCheckNetwork)
    		return true;
        ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only if an active network exists and is both available and connected; no active
        // network gives false.
        if(connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable()&& connManager.getActiveNetworkInfo().isConnected())
            return true;
        else
            return false;
    }
	
	public void settingNetwork(final Context context, final int p_nType)
    {
		Log.e("zdjoyss","settingNetwork");
	    AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
	
	    builder.setPositiveButton("是", new DialogInterface.OnClickListener()
	    {
	        @Override
	        public void onClick(DialogInterface p_pDialog, int arg1)
	        {
                try
                {
					Intent l_pIntent;

                    // Build.VERSION.SDK is the API level as a string. Above 10 the public
                    // wireless-settings action is used; older versions name the settings component
                    // directly.
                    if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 10)
                        l_pIntent  = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    else
                    {
                        l_pIntent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        l_pIntent.setComponent(comp);
                        l_pIntent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity)context).startActivityForResult(l_pIntent, p_nType);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
	        }
	    });
	
	    builder.setNegativeButton("否",new DialogInterface.OnClickListener(){
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            dialog.cancel();
	            ((Activity)context).finish();
	        }
	    });
	
	    AlertDialog alertDialog = builder.create();
	    // Only taps outside the dialog are disabled; other ways of cancelling it still work.
	    alertDialog.setCanceledOnTouchOutside(false);
	    alertDialog.show();
     }

	public void checkApkUpdate(Context context, final ValueCallback<Integer> callback)
    {
		Log.e("zdjoyss","checkApkUpdate");
    	// With no network, the settings dialog opens with request code AR_CHECK_UPDATE. Coming
    	// back from settings reruns the check in onActivityResult, and callback is not called on
    	// this path.
    	if(!isOpenNetwork(context))
    	{
    		settingNetwork(context, AR_CHECK_UPDATE);
    		return;
    	}
    	
    	String key = "IsHandleUpdateAPK";
    	// An absent property counts as "0".
    	String strValue = config.GetInstance().getProperty(key, "0");
    	if("0".equals(strValue))
    	{
			//不许要自己管理update
			Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
			// 1 is the value checkApkUpdate(Context) treats as permission to start the engine.
			callback.onReceiveValue(1);
			return;
		}
    	
    	Log.e("0","==============Java流程 checkApkUpdate");
        // AutoUpdateAPK does the checking; whatever value it reports is passed unchanged to
        // callback.
        new AutoUpdateAPK(context, new ValueCallback<Integer>() {

            @Override
            public void onReceiveValue(Integer value) {
                Log.e("",">>>>>>>>>>>>>>>>>>");
                callback.onReceiveValue(value);
            }
        });
    }

    public void checkApkUpdate(Context context)
    {
		Log.e("zdjoyss","checkApkUpdate context");
    	// Config must be loaded before the check, because isOpenNetwork and getProperty both read
    	// it.
    	InputStream config_input =  getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(config_input);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                // 1 reruns initEngine and any other value closes the activity; a null value would
                // throw when it is unboxed.
                if(value == 1)
                {
                	initEngine();
                }
                else
                {
                    finish();
                }
            }
        });
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		Log.e("zdjoyss","onActivityResult");
    	// Request code AR_CHECK_UPDATE comes from the network settings dialog opened by checkApkUpdate.
    	if(requestCode == AR_CHECK_UPDATE)
    	{
    		// Reruns regardless of resultCode, so backing out of the settings screen still repeats
    		// the check.
    		checkApkUpdate(this);
    	}

		// Every result, including AR_CHECK_UPDATE ones, is also passed to thirdPlat.
		if (thirdPlat != null)
			thirdPlat.onActivityResult(requestCode,resultCode,data);
    }

	protected void onPause()
	{
		Log.e("zdjoyss","onPause");
		super.onPause();
		// Before initEngine has finished, mPlugin is null, so the engine is not told.
		if (isLoad)
			mPlugin.game_plugin_onPause();

		// thirdPlat is null whenever the reflection in initEngine failed.
		if (thirdPlat != null)
			thirdPlat.onPause();
	}

	@Override
	protected void onResume()
	{
		Log.e("zdjoyss","onResume");
		super.onResume();
		if (isLoad)
			mPlugin.game_plugin_onResume();

		if (thirdPlat != null)
			thirdPlat.onResume();
	}

	@Override
	protected void onDestroy()
	{
		Log.e("zdjoyss","onDestroy");
		super.onDestroy();
		// The engine is told to shut down only after super.onDestroy has run.
		if (isLoad)
			mPlugin.game_plugin_onDestory();

		if (thirdPlat != null)
			thirdPlat.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		Log.e("zdjoyss","onKeyDown");
		// Only logs; key handling stays the platform default.
		return super.onKeyDown(keyCode, event);
	}
}
