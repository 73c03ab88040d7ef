package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val MAX_PRODUCTS_IN_BASKET = 90

/**
 * Checked-state ids: 1 is positive, 0 is negative.
 */
const val STATE_POSITIVE_CHECKED_ID: Int = 1
const val STATE_NEGATIVE_CHECKED_ID: Int = 0
