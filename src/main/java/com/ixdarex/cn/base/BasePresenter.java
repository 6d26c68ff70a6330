package com.ixdarex.cn.base;

/*
 * description:Presenter基类
 */
public class BasePresenter {
}
