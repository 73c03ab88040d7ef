/*
 * Bundles a seal action type, an optional accompanying sheet number and seal numbers into one
 * immutable value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

/**
 * Nothing here checks the values, so the sheet number may be null and the seal list may be empty.
 */
@Deprecated("")
data class CreateSealParams(
    val actionType: SealActionType,
    val accompanyingSheetNumber: String?,
    val sealNumbers: List<String>
)
