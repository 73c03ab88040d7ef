package ru.x5.manageRc.change.product.add

/**
 * Delay before the keyboard is opened, kept as a Long constant.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
