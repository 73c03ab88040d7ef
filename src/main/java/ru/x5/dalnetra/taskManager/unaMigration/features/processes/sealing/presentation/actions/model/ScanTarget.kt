/*
 * Lists what a scan is aimed at; ScanState starts on ACCOMPANYING_SHEET.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model

internal enum class ScanTarget {
    SEALS,
    ACCOMPANYING_SHEET,
}
