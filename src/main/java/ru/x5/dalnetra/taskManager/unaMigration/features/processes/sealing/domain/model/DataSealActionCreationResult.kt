/*
 * Pairs an optional accompanying sheet number with a list of creation status entries.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

@Deprecated("")
class DataSealActionCreationResult(
    val accompanyingSheetNumber: String?,
    val sealStatuses: List<DataSealCreationStatus>,
)
