package ru.x5.mrm.markdown.ui.filter

private const val MIN_ITEM_HEIGHT = 56

private const val CATEGORY_PREFIX = "CATEGORY_"

/**
 * Long, so it compares directly with the Long checkedCount.
 */
private const val BUTTON_MAX_LABEL_NUMBER = 99L
