/*
 * Base for screens that wrap their own layout inside a shared layout with a top bar. onCreate
 * registers the activity with ViewManager, inflates the base layout, inflates the subclass layout
 * into its container and binds it reflectively into bindingView. It then calls createPresenter,
 * initViews, initDatas and initListeners in that order, so each of these may use bindingView.
 * Permission results are forwarded to RxUtils, and onDestroy unregisters the activity from
 * ViewManager.
 */
package com.ixdarex.cn.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdarex.cn.databinding.ActivityBaseBinding;
import com.ixdarex.cn.utils.RxUtils;
import com.ixdarex.cn.utils.SharedUtils;
import com.ixdarex.cn.utils.ViewManager;

import java.lang.reflect.ParameterizedType;

/*
 * description:界面基类：基础布局(顶部栏)中放入子界面布局，B为子布局的binding
 */
public abstract class BaseActivity<P extends BasePresenter, B> extends AppCompatActivity {

    protected ActivityBaseBinding mBaseActivityBindings;
    protected B bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewManager.getInstance().addActivity(this);
        mBaseActivityBindings = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(mBaseActivityBindings.getRoot());
        // The container is passed only for its layout params; attachToRoot is false, so the next
        // line attaches the view by hand.
        View content = getLayoutInflater().inflate(getActivityLayoutId(), mBaseActivityBindings.container, false);
        mBaseActivityBindings.container.addView(content);
        bindingView = bind(content);
        createPresenter();
        initViews();
        initDatas();
        initListeners();
    }

    /**
     * 子布局的binding：调用B的bind(View)
     */
    @SuppressWarnings("unchecked")
    private B bind(View content) {
        try {
            // This works only when the runtime class itself extends BaseActivity with both type
            // arguments concrete, e.g. BaseActivity<SomePresenter, SomeBinding>. Index 1 picks the
            // binding class, whose static bind(View) is invoked.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class<?> bindingClass = (Class<?>) type.getActualTypeArguments()[1];
            return (B) bindingClass.getMethod("bind", View.class).invoke(null, content);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for " + getClass().getName(), e);
        }
    }

    public abstract void createPresenter();

    protected abstract int getActivityLayoutId();

    public abstract void initViews();

    public abstract void initDatas();

    public abstract void initListeners();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RxUtils.onRequestPermissionsResult(this, requestCode);
    }

    public void toastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 登录用户的token、手机号
     */
    public String token() {
        // A missing value comes back as the empty string from SharedUtils.
        return new SharedUtils(this).getStringShare("UserDataInfoNew", "token");
    }

    public String mobile() {
        return new SharedUtils(this).getStringShare("UserDataInfoNew", "mobile");
    }

    @Override
    protected void onDestroy() {
        ViewManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
