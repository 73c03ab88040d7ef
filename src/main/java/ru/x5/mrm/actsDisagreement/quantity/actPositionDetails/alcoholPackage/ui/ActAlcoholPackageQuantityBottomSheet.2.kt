package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

/**
 * How long to wait before opening the keyboard, kept as a Long.
 */
private const val OPEN_KEYBOARD_DELAY = 500L
