package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

/**
 * Changing this string stops matches with anything already keyed by the old value.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
