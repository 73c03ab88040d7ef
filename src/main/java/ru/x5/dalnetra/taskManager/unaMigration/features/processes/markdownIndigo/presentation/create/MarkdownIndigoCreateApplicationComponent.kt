package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

/**
 * Code that reads or writes under this key must use this exact string.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
