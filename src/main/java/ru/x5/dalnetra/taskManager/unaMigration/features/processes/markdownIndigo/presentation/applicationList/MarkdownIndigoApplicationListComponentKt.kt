/*
 * Defines a string key constant that is private to this file.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

private const val KEY_SCAN_HARDWARE = "scanHardware"
