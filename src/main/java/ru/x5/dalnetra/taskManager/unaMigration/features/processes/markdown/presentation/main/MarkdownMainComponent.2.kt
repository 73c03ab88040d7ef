package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

/**
 * Fixed string key private to this file; changing its text changes the key every lookup by it
 * uses.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
