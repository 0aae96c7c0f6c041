/*
 * Fulfils the binding contract for MessageFragment without binding any view: the View constructor
 * forwards to the Context one, which does nothing, and unbind clears nothing.
 */
package com.cyvefen.rebate.fragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class MessageFragment_ViewBinding implements Unbinder {


    /**
     * @deprecated Use {@link #MessageFragment_ViewBinding(MessageFragment, Context)} instead.
     */
    @Deprecated
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this(target, source.getContext());
    }

    public MessageFragment_ViewBinding(MessageFragment target, Context context) {
    }



    @Override
    public void unbind() {

    }
}
