package ru.x5.mrm.commonScanner.single.ui.tab.movements

/**
 * File-private, so changing it affects only this screen.
 */
private const val MOVEMENT_PLACEHOLDER_COUNT = 5
