package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

/**
 * Renaming this changes the key used wherever it is read or written.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
