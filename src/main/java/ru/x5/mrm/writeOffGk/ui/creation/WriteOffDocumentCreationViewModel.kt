package ru.x5.mrm.writeOffGk.ui.creation

/**
 * Upper limit for the document name length, counted in characters.
 */
private const val NAME_MAX_SYMBOLS = 42
