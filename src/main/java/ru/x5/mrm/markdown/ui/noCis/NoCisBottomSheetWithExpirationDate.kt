package ru.x5.mrm.markdown.ui.noCis

/**
 * 999 is the largest value that fits in three digits.
 */
private const val MAX_NUMBER = 999
private const val KEYBOARD_OPEN_DELAY = 100L
