package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.productionDate

/**
 * Wait applied before the keyboard is opened, kept as a Long for delay calls.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
