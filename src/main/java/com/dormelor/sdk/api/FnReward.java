/*
 * Public entry point for reward ads, driving the shared RewardAdManager singleton. load and
 * loadAndShow set the manager's context, ad id, listener and load-only flag, then ask it to load
 * when its source config has a source. show takes the oldest ad from the manager's cache and
 * passes it to showAd, or reports error 50204 when the cache is empty.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.util.Log;

import com.dormelor.sdk.library.RewardAdManager;
import com.dormelor.sdk.library.AdCache;
import com.dormelor.sdk.library.AdInfo;
import com.dormelor.sdk.library.AdSourceConfig;

public class FnReward {

    public static FnReward instance;

    /**
     * 方法描述：获取单例模式对象
     */
    public static FnReward getInstance(){
    	// Created on the first call; later calls return the same object.
    	if (instance == null){
    		instance = new FnReward();
    	}
        return instance;
    }

    /**
     * 激励广告加载广告
     * @param activity Activity
     * @param adId 广告位id
     * @param adInteractionListener 广告监听器
     */
    public void load(Activity activity, String adId , FnRewardListener adInteractionListener){
    	RewardAdManager manager = RewardAdManager.getInstance();
        // Marks the manager as load-only. Replacing adCache with a new AdCache drops any ads
        // cached by earlier loads.
        manager.loadOnly = true;
        manager.adCache = new AdCache();
        if (manager.loadOnly){//自动加载代码
            manager.adInteractionListener = adInteractionListener;
        }
        if (manager.sourceConfig==null){
        	manager.sourceConfig=new AdSourceConfig(1, 1);
        }
        manager.adContext = activity;
        manager.adId = adId;
        // When hasSource is false nothing loads, and a later show finds the fresh cache empty.
        if (manager.sourceConfig.hasSource()){//有自定义广告
        	manager.loadAd();
        }
    }
    
    /**
     * 激励广告直接加载并且展示广告
     * @param activity Activity
     * @param adId 广告位id
     * @param adInteractionListener 广告监听器
     */
    public void loadAndShow(Activity activity, String adId , FnRewardListener adInteractionListener){
    	RewardAdManager manager = RewardAdManager.getInstance();
        // Leaves adCache as it is, so ads cached by an earlier load stay available to show.
        manager.loadOnly = false;
        if (manager.sourceConfig==null){
        	manager.sourceConfig=new AdSourceConfig(1, 1);
        }
        manager.adInteractionListener = adInteractionListener;
        manager.adContext = activity;
        manager.adId = adId;
        if (manager.sourceConfig.hasSource()){//有自定义广告
        	manager.loadAd();
        }
    }
    
    /**
     * 激励展示广告
     */
    public void show(){
    	RewardAdManager manager = RewardAdManager.getInstance();
	    if (manager.adCache == null){
	    	manager.adCache = new AdCache();
	    }
	    AdCache cache = manager.adCache;
	    AdInfo ad;
	    synchronized (cache) {   //取出缓存池的广告
	        // Removal happens under the cache's lock, so concurrent show calls each take a
	        // different ad.
	        if (!cache.adQueue.isEmpty()) {
	            ad = cache.adQueue.removeFirst();
	        } else {
	            ad = null;
	        }
	    }
	    if (ad == null){
	        // When a listener has been set, the error goes through manager.rewardCallback;
	        // otherwise it is only logged.
	        if (manager.adInteractionListener !=null){
	        	manager.rewardCallback.onError("","-1","","", 50204,"广告加载失败, 请先加载广告");
	        }else{
	        	Log.e("error","code:50204,message:广告加载失败, 请先加载广告");
	        }
	    } else {
	        manager.showAd(ad);
	    }
    }
    
}
