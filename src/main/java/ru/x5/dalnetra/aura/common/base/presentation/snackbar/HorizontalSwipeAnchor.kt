package ru.x5.dalnetra.aura.common.base.presentation.snackbar

/**
 * Three horizontal swipe positions; private, so visible only within this file.
 */
private enum class HorizontalSwipeAnchor {
    LEFT,
    CENTER,
    RIGHT
}
