package ru.x5.mrm.acceptance.ui.palletsOverview

/**
 * Alpha values: 1f is fully opaque, 0.4f dims content to 40%.
 */
private const val NO_TRANSPARENT = 1f

private const val SEMI_TRANSPARENT = 0.4f

private const val PALLET_KEY_PREFIX = "pallet_"

private const val MANUALLY_ADDED_PALLET_KEY_PREFIX = "manually_added_pallet_"
