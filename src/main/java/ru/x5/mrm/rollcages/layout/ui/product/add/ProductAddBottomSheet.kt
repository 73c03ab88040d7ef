package ru.x5.mrm.rollcages.layout.ui.product.add

/**
 * Private to this file; the L suffix makes it a Long constant.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
