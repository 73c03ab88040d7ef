package ru.x5.mrm.task.planogram.v2.ui.rejection

/**
 * File-private values; nothing outside this bottom sheet file can read them.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
private const val REASON_MAX_SYMBOLS = 1000
