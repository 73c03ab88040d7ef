/*
 * Result of creating a seal action: an optional sheet number and a list of seal statuses.
 */
package ru.x5.mrm.data.repository.action.create.model

class DataSealActionCreationResult(
    val accompanyingSheetNumber: String?,
    val sealStatuses: List<DataSealCreationStatus>
)
