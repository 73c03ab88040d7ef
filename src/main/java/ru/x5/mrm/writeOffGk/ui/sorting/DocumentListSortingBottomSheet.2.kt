package ru.x5.mrm.writeOffGk.ui.sorting

private const val ORDER_BUTTON_HEIGHT = 32
private const val TYPE_BUTTON_PADDING = 16
/**
 * Padding on both sides of the type button, so 16 * 2 = 32.
 */
private const val TYPE_BUTTON_TEXT_OFFSET = TYPE_BUTTON_PADDING * 2
