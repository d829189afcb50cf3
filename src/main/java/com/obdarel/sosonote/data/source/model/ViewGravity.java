package com.obdarel.sosonote.data.source.model;

import h6.b_2;

/**
 * Keep each lowercase string unchanged when renaming a constant.
 */
public enum ViewGravity {
    @b_2("left")
    LEFT,
    @b_2("center")
    CENTER,
    @b_2("right")
    RIGHT
}
