/*
 * Holds scanning progress: which target is being scanned, the chosen action type, the sheet number
 * and the seal numbers collected so far.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

/**
 * The defaults start on the accompanying sheet, with nothing chosen or scanned yet.
 */
internal data class ScanState(
    val scanTarget: ScanTarget = ScanTarget.ACCOMPANYING_SHEET,
    val sealActionType: SealActionType? = null,
    val accompanyingSheetNumber: String? = null,
    val sealNumbers: List<String> = emptyList(),
)
