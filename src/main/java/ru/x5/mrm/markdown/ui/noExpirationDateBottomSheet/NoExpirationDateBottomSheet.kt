package ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet

/**
 * Private to this file, so changing it leaves the noCis sheet's delay unchanged.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
