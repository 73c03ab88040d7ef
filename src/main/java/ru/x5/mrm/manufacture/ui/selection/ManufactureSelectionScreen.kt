package ru.x5.mrm.manufacture.ui.selection

/**
 * Ends in an underscore, so a suffix can follow to form distinct keys.
 */
private const val KEY_MANUFACTURE = "MANUFACTURE_"
