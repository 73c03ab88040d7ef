/*
 * Holds a scan hardware key name that is private to this file.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

private const val KEY_SCAN_HARDWARE = "scanHardware"
