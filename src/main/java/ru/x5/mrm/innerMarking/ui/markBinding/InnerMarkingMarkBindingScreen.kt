package ru.x5.mrm.innerMarking.ui.markBinding

/**
 * An alpha of 0.12 draws the state area at 12% opacity.
 */
private const val STATE_AREA_ALPHA = 0.12f
