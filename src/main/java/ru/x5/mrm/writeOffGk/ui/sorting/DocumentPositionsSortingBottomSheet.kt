package ru.x5.mrm.writeOffGk.ui.sorting

/**
 * These are plain Int values; no unit is attached here.
 */
private const val ORDER_BUTTON_HEIGHT = 32

private const val TYPE_BUTTON_PADDING = 16

private const val TYPE_BUTTON_TEXT_OFFSET = 32
