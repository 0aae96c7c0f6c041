package com.cyvefen.rebate.core.http.loader;

import android.content.Context;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/**
 * @description: 网络请求进度加载框实例工厂
 */
public interface IProgressLoaderFactory {

    /**
     * 创建一个进度加载框实例
     *
     * @param context 上下文
     * @return 返回加载框的实例
     */
    IProgressLoader create(Context context);

    /**
     * 创建一个进度加载框实例
     *
     * @param context 上下文
     * @param message 加载提示消息
     * @return 返回加载框的实例
     */
    IProgressLoader create(Context context, String message);
}
