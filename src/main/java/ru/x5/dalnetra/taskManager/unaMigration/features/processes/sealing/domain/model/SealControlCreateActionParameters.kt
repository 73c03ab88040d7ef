/*
 * Carries the inputs for one seal control action: kind, optional sheet number, seals.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

class SealControlCreateActionParameters(
    val actionType: SealControlActionType,
    val accompanyingSheetNumber: String?,
    val sealNumbers: List<String>
)
