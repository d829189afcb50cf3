/*
 * Horizontal placement choices for a view: left, center or right.
 */
package com.obdarel.sosonote.vo

enum class ViewGravity {
    LEFT, CENTER, RIGHT
}
