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
    	// Lazy singleton, so all callers share one FnReward.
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
    	RewardAdManager skit = RewardAdManager.getInstance();
        // Marks the manager as load-only. Replacing exposure with a new AdCache drops any ads
        // cached by earlier loads.
        skit.autoPlay = true;
        skit.exposure = new AdCache();
        if (skit.autoPlay){//自动加载代码
            skit.adInteractionListener = adInteractionListener;
        }
        // The source config is created once with (1, 1) and kept across later loads.
        if (skit.adtype==null){
        	skit.adtype=new AdSourceConfig(1, 1);
        }
        skit.adContext = activity;
        skit.adId = adId;
        boolean adTypeSoc = skit.adtype.hasSource();
        // Nothing is requested unless the source config reports a source.
        if (adTypeSoc){//有自定义广告
        	skit.loadAd();
        }
    }
    
    /**
     * 激励广告直接加载并且展示广告
     * @param activity Activity
     * @param adId 广告位id
     * @param adInteractionListener 广告监听器
     */
    public void loadAndShow(Activity activity, String adId , FnRewardListener adInteractionListener){
    	RewardAdManager skit = RewardAdManager.getInstance();
        // Unlike load, this keeps the existing cache and always replaces the listener.
        skit.autoPlay = false;
        if (skit.adtype==null){
        	skit.adtype=new AdSourceConfig(1, 1);
        }
        skit.adInteractionListener = adInteractionListener;
        skit.adContext = activity;
        skit.adId = adId;
        boolean adTypeSoc = skit.adtype.hasSource();
        if (adTypeSoc){//有自定义广告
        	skit.loadAd();
        }
    }
    
    /**
     * 激励展示广告
     */
    public void show(){
    	RewardAdManager skit  = RewardAdManager.getInstance();
	    if (skit.adContext == null){
	    	skit.adContext = skit.adContext;
	    }
	    if (skit.exposure == null){
	    	skit.exposure = new AdCache();
	    }
	    // Ads are taken oldest first. The cache lock keeps a concurrent show from taking the same
	    // ad.
	    AdCache cache = skit.exposure;
	    AdInfo ad;
	    synchronized (cache) {   //取出缓存池的广告
	        if (!cache.adQueue.isEmpty()) {
	            ad = cache.adQueue.removeFirst();
	        } else {
	            ad = null;
	        }
	    }
	    // An empty cache reports error 50204 through rewardCallback when a listener was
	    // registered, and otherwise only logs it.
	    if (ad == null){
	        if (skit.adInteractionListener !=null){
	        	((RewardAdManager.AdCallback) skit.rewardCallback).onError("","-1","","", 50204,"广告加载失败, 请先加载广告");
	        }else{
	        	Log.e("error","code:50204,message:广告加载失败, 请先加载广告");
	        }
	    } else {
	        skit.showAd(ad);
	    }
    }
    
}
