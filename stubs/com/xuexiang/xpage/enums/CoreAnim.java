package com.xuexiang.xpage.enums;

/**
 * Stand-in for XPage's CoreAnim: the page switch animations a page may ask for. The stand-in
 * keeps the choice but opens every page without animation.
 */
public enum CoreAnim {
    none, slide, present, fade, zoom
}
