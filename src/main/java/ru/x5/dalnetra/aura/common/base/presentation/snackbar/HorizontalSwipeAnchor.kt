package ru.x5.dalnetra.aura.common.base.presentation.snackbar

/**
 * Three horizontal swipe positions, shared by the snackbar files of this package.
 */
internal enum class HorizontalSwipeAnchor {
    LEFT,
    CENTER,
    RIGHT
}
