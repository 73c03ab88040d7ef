package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation

/**
 * Maximum number of symbols allowed in a name.
 */
private const val NAME_MAX_SYMBOLS = 42
