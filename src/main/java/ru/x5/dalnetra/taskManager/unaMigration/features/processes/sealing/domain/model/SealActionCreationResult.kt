/*
 * Typed outcome of a seal action creation, with an optional sheet number, message and detailed
 * status text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

class SealActionCreationResult(
    val accompanyingSheetNumber: String?,
    val status: SealActionStatus,
    val message: String?,
    val detailedStatus: String?,
)
