package com.xuexiang.xpage.model;

import com.xuexiang.xpage.enums.CoreAnim;

/**
 * Stand-in for XPage's PageInfo: one registered page, its name and its fragment class.
 */
public class PageInfo {
    private final String name;
    private final String classPath;
    private final CoreAnim anim;

    public PageInfo(String name, String classPath, CoreAnim anim) {
        this.name = name;
        this.classPath = classPath;
        this.anim = anim;
    }

    public String getName() {
        return name;
    }

    public String getClassPath() {
        return classPath;
    }

    public CoreAnim getAnim() {
        return anim;
    }
}
