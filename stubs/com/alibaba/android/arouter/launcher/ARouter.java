// Stand-in for ARouter (its route table comes from the APK's dex files, which this host has none
// of): init(Application) reads @Route from the activities that the manifest declares.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public class ARouter {

    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    private static final Map<String, Class<?>> routes = new HashMap<>();

    private ARouter() {
    }

    public static void init(Application app) {
        application = app;
        routes.clear();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return;
            }
            // Routes come only from activities that the manifest declares, found through the
            // @Route annotation kept at run time; ARouter itself builds its table from generated
            // classes and also routes fragments, services and providers.
            for (ActivityInfo activity : info.activities) {
                try {
                    Class<?> cls = Class.forName(activity.name, false, app.getClassLoader());
                    Route route = cls.getAnnotation(Route.class);
                    if (route != null) {
                        routes.put(route.path(), cls);
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    Log.w("ARouter", "skip " + activity.name + ": " + e);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ARouter", "init failed", e);
        }
    }

    public static ARouter getInstance() {
        if (application == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(application, path, routes.get(path));
    }
}
