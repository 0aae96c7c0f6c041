package com.jpeng.jptabbar;

/**
 * Stand-in for JPTabBar's OnTabSelectListener (not the library's code): told about tab choices.
 */
public interface OnTabSelectListener {

    /**
     * Called after tab index has become the selected one.
     */
    void onTabSelect(int index);

    /**
     * Called when tab index is tapped, before it is selected.
     *
     * @return true to refuse the selection
     */
    boolean onInterruptSelect(int index);
}
