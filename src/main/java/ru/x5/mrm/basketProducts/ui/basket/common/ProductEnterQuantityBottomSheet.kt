package ru.x5.mrm.basketProducts.ui.basket.common

/**
 * The pause before the keyboard opens; a larger value shows it later.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
