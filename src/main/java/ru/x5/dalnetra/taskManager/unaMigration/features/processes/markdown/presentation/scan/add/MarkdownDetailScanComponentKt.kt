/*
 * Declares a private top-level string constant named KEY_SCAN_HARDWARE.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

private const val KEY_SCAN_HARDWARE = "scanHardware"
