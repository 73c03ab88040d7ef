package ru.x5.mrm.inventory.common.ui.local.bottomSheet

/**
 * Punctuation listed as available for local inventory names.
 */
private const val AVAILABLE_LOCAL_INVENTORY_NAME_CHARACTERS = ".,:"
/**
 * Maximum name length, counted in symbols.
 */
private const val NAME_MAX_SYMBOLS = 42
