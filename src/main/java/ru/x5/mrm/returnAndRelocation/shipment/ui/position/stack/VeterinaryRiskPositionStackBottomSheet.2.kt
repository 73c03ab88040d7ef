package ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack

/**
 * File-private delay before opening the keyboard, not visible elsewhere.
 */
private const val KEYBOARD_OPEN_DELAY: Long = 100
