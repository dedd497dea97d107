/*
 * Hosts the Egret game engine in a full-screen activity and bridges it to the SDKYiJie SDK.
 * onCreate stores the activity in the static instance and fills egretRoot, gameId and the loader
 * and update URLs. It turns these into engine options, creates the engine, sets the loading view,
 * registers the sendToNative callback, starts the engine, shows its view and initializes the SDK.
 * Messages from JS arrive through that callback at dealJsLogic, which dispatches them to SDK
 * login, payment, logout or role reporting, while loginGame sends data back through sendToJS.
 * Lifecycle callbacks forward to the engine and the SDK.
 */
package com.alnetix.game.gj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alnetix.h5.sdk.H5GameYiJieMain;
import com.alnetix.h5.sdk.SDKYiJie;

import java.io.File;
import java.util.HashMap;

import org.egret.egretframeworknative.engine.EgretGameEngine;

/**
 * egret游戏主类
 *
 */
public class MTAndroidProj extends Activity {
    protected static final String TAG = "MTAndroidProj";
    
    /**
     * Read only by getGameOptions; while false, the GL view and plugin configuration options are
     * not added.
     */
    private boolean bUsingPlugin = false;
    private String egretRoot;

    private String gameId;
    private String loaderUrl;
    private String updateUrl;

    private static final String EGRET_ROOT = "egret";
    private static final String EGRET_PUBLISH_ZIP = "game_code_0123456789.zip";

    /**
     * instance单例
     */
    private static MTAndroidProj instance = null;
    
    /**
     * 游戏引擎
     */
    private EgretGameEngine gameEngine;

    /**
     * 获取egret引擎的启动参数
     */
    private HashMap<String, Object> getGameOptions() {
        // Always carries the four runtime keys, which onCreate must set before this is called; two
        // more are added only when bUsingPlugin is true.
        HashMap<String, Object> options = new HashMap<String, Object>();
        options.put("egret.runtime.egretRoot", egretRoot);
        options.put("egret.runtime.gameId", gameId);
        options.put("egret.runtime.loaderUrl", loaderUrl);
        options.put("egret.runtime.updateUrl", updateUrl);
        
        if (bUsingPlugin) {
            options.put("egret.runtime.gl2jniview", "true");
            options.put("egret.runtime.pluginconfiguration", "{'plugins':[{'name':'androidca','class':'org.egret.egretframeworknative.CameraAudio','types':'jar,so'}]}");
        }
        
        return options;
    }

    private void setInterfaces() {
        gameEngine.setRuntimeInterface("sendToNative", new IRuntimeInterface() {
            @Override
            public void callback(String param) {
            	// Goes through the static instance, which onCreate assigns before registering this
            	// callback.
            	instance.dealJsLogic(param);
            }
        });
    }
    
    /**
     * 接口
     */
    private interface IRuntimeInterface {
        void callback(String message);
    }
    
    /**
     * Passed to setLoaderUrl; any other value falls to its default branch.
     */
    private static final int ZIP_MODE_LOACAL_URL = 1;
    private static final int ZIP_MODE_NO_PROVIDE = 2;

    /**
     * 退出
     */
    public void exit() {
    	gameEngine.game_engine_onStop();
        finish();
    }
    
    /**
     * 登陆
     */
    public void loginGame(String loginData){
    	// The login data is prefixed with function id 101 and an @, so "abc" becomes "101@abc".
    	gameEngine.callEgretInterface("sendToJS", "101@" + loginData);
    }

    /**
     * 退出页面
     */
    public void logoutGame() {
    	// Stops the engine and closes this activity, then opens H5GameYiJieMain.
    	gameEngine.game_engine_onStop();
        finish();
        startActivity(new Intent(MTAndroidProj.this, H5GameYiJieMain.class));
    }   
 
    // 处理js发来的消息，格式为 功能号#参数
    public void dealJsLogic(String allPara){
    	try{
    		// Splits on # into a function id and parameters, so "201#600,gem" gives id 201 and
    		// then pay(600, "gem"). A missing parameter part or a non-numeric id throws, and the
    		// catch below only prints it; unknown ids match no case and do nothing.
    		String[] paras = allPara.split("#");
            String function = paras[0];
            int funId = Integer.valueOf(function);
            
            switch(funId){
            case 101: {//登录
            	SDKYiJie.getInstnce().login(MTAndroidProj.this);
            }break;
            case 201: {//充值
            	String[] payMsgs = paras[1].split(",");
            	SDKYiJie.getInstnce().pay(MTAndroidProj.this, Integer.valueOf(payMsgs[0]),payMsgs[1]);
            }break;
            case 301: {//退出
            	logoutGame();
            }break;
            case 10001:
			{//上报角色信息
				// Role info needs at least four comma-separated fields, or the index error is
				// caught and printed.
				String[] loginDatas = paras[1].split(",");
				SDKYiJie.getInstnce().setRoleInfo(MTAndroidProj.this, loginDatas[0], loginDatas[1],loginDatas[2], loginDatas[3]);
			}break;
            }
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    
    @Override
    public void onBackPressed() {
    	// The base onBackPressed is not called, so Back only shows this dialog; confirming it
    	// hands exiting to the SDK.
    	AlertDialog.Builder build = new AlertDialog.Builder(instance);
		build.setTitle("是否退出游戏?");
		build.setPositiveButton("退出",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				SDKYiJie.getInstnce().exit(instance);
			}
		});
		build.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {   	
        super.onCreate(savedInstanceState);
        
        // Set before setInterfaces runs and before the Back dialog can use it; each onCreate
        // replaces it.
        instance = this;

        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// Both window settings come before setContentView below, as Android requires for
    	// requestWindowFeature.
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  

        //游戏目录
        this.egretRoot = new File(this.getFilesDir(), EGRET_ROOT).getAbsolutePath();
        // BuildConfig.DEBUG is true, so gameId is "local".
        this.gameId = BuildConfig.DEBUG ? "local" : "*****";
        
        //根据模式设置获取游戏的zip包的地址
        setLoaderUrl(ZIP_MODE_NO_PROVIDE);
        
        //指定egret的启动参数
        HashMap<String, Object> options = getGameOptions();

        //创建游戏引擎
        gameEngine = new EgretGameEngine();
        //设置egret引擎的各种参数
        gameEngine.game_engine_set_options(options);
        
        //设置自定义的loadingView
        gameEngine.game_engine_set_loading_view(new GameLoadingView(MTAndroidProj.this));

        //设置java和js的通信接口
        setInterfaces();
        
        //初始化并启动游戏引擎
        gameEngine.game_engine_init(this);
        
        //设置游戏的主视图
        setContentView(gameEngine.game_engine_get_view());
        
        //初始化SDK
        SDKYiJie.getInstnce().initSDK(this);
    }
    
    /**
     * 设置从哪里获取game_code文件
     */
    private void setLoaderUrl(int mode) {
		// onCreate passes ZIP_MODE_NO_PROVIDE, so both URLs become empty strings; only an unknown
		// mode uses EGRET_PUBLISH_ZIP as the loader URL.
		switch(mode) {
		case ZIP_MODE_LOACAL_URL:
			this.loaderUrl = "http://www.example.com/game_code_0123456789.zip";
			this.updateUrl = "http://www.example.com/";
			break;
		case ZIP_MODE_NO_PROVIDE:
			this.loaderUrl = "";
			this.updateUrl = "";
			break;
		default:
			this.loaderUrl = EGRET_PUBLISH_ZIP;
			this.updateUrl = "";
			break;
		}
	}
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	SDKYiJie.getInstnce().onDestroy(MTAndroidProj.this);
    }
    
    @Override
	public void onPause() {
		super.onPause();
		gameEngine.game_engine_onPause();//游戏引擎控制
		SDKYiJie.getInstnce().onPause(MTAndroidProj.this);//SDK内部处理
	}
	
    
    @Override
    public void onResume() {
    	super.onResume();
    	gameEngine.game_engine_onResume();//游戏引擎控制
    	SDKYiJie.getInstnce().onResume(MTAndroidProj.this);//SDK内部处理
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// Only the SDK is notified here and in onStop; the engine is stopped only by exit and
    	// logoutGame.
    	SDKYiJie.getInstnce().onRestart(MTAndroidProj.this);//SDK内部处理
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	SDKYiJie.getInstnce().onStop(MTAndroidProj.this);
    }
}
