package ru.x5.manageRc.change.product.change

/**
 * Delay before the keyboard is opened, in the caller's units.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
