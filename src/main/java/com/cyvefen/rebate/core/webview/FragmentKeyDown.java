/*
 * Callback that passes a key code and its event to a fragment.
 */
package com.cyvefen.rebate.core.webview;

import android.view.KeyEvent;

/**
 * @description: Fragment的按键监听事件
 */

public interface FragmentKeyDown {
     boolean onFragmentKeyDown(int keyCode, KeyEvent event);


}
