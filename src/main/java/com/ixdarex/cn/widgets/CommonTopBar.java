/*
 * A title bar view that inflates its own layout and exposes a title, a left icon and a right-hand
 * slot. The slot holds an icon, a text and a second text. Each right-side getter shows exactly one
 * of them and hides the other two, so the last getter called decides what is visible. Callers set
 * text, images and listeners directly on the returned views.
 */
package com.ixdarex.cn.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdarex.cn.R;

public class CommonTopBar extends RelativeLayout{

    private Context context;

    private TextView tv_title;
    private TextView tv_right;
    private TextView tv_quyu;

    private ImageView iv_left;
    private ImageView iv_right;

    public CommonTopBar(Context context) {
        super(context);
        init(context,null,-1);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,-1);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    /**
     * Every constructor ends up here. Inflating with this as the root attaches the layout's
     * children to the bar, which is why the lookups that follow can find them; looking them up
     * before inflation would return null.
     */
    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        inflate(context, R.layout.common_top_bar, this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        tv_quyu=findViewById(R.id.tv_quyu);
    }

    public void setTitle(String text) {
        tv_title.setText(text);
    }

    /**
     * Reads the view's current text, so it also reflects text that callers set through
     * getTitleTextView.
     */
    public String getTitleString() {
        return tv_title.getText().toString();
    }

    public TextView getTitleTextView() {
        return tv_title;
    }

    public ImageView getLeftImageView() {
        return iv_left;
    }

    /**
     * Sets the drawable and returns the same view so a click listener can be chained. Visibility
     * is left as the layout defines it.
     */
    public ImageView getLeftImageView(int res) {
        iv_left.setImageResource(res);
        return iv_left;
    }

    /**
     * Showing the icon hides both right-hand texts. For example, calling getRightTextView and then
     * this leaves only the icon visible.
     */
    public ImageView getRightImageView() {
        iv_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        tv_quyu.setVisibility(View.GONE);
        return iv_right;
    }

    public ImageView getRightImageView(int res) {
        iv_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        tv_quyu.setVisibility(View.GONE);

        iv_right.setImageResource(res);
        return iv_right;
    }

    public TextView getRightTextView(String text) {
        tv_right.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.GONE);
        tv_quyu.setVisibility(View.GONE);
        tv_right.setText(text);
        return tv_right;
    }

    public TextView getRightTextView() {
        tv_right.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.GONE);
        tv_quyu.setVisibility(View.GONE);
        return tv_right;
    }

    /**
     * Only attaches the listener and leaves the right-hand visibility untouched, so the text still
     * has to be shown through a getter.
     */
    public void setRightTextViewOnClickListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }

    public TextView getRightQuYu() {
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        tv_quyu.setVisibility(View.VISIBLE);
        return tv_quyu;
    }

}
