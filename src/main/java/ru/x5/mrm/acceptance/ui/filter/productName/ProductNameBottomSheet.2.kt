package ru.x5.mrm.acceptance.ui.filter.productName

/**
 * Shares its value with the production-date sheet's delay; keep both in step.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
