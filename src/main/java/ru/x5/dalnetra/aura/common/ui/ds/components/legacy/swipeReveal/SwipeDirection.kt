/*
 * Declares two swipe direction values, RTL and LTR, with no behaviour attached.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeReveal

enum class SwipeDirection {
    RTL,
    LTR
}
