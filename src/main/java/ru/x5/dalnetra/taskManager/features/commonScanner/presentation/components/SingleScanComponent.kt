package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

/**
 * These key strings must remain distinct from each other.
 */
private const val KEY_SCAN_HARDWARE: String = "scanHardware"
private const val KEY_WRITE_OFF_REASON_SLOT: String = "writeOffReasonSlot"
