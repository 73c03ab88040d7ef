package ru.x5.mrm.acceptance.ui.palletDetails

/**
 * These values are private to this file, so only code in this file can use them.
 */
private const val TYPE_BUTTON_PADDING = 16
private const val TYPE_BUTTON_TEXT_OFFSET = 32
