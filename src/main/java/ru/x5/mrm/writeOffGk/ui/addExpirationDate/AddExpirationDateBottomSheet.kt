package ru.x5.mrm.writeOffGk.ui.addExpirationDate

/**
 * Delay, as a Long, before the keyboard opens.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
