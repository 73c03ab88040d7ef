/*
 * Declares a file-private key string for scan hardware.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan

private const val KEY_SCAN_HARDWARE = "scanHardware"
