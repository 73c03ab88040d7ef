package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

/**
 * Shares its value with the product-name sheet's delay; keep both in step.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
