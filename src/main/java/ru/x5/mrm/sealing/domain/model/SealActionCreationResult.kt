/*
 * Outcome of creating a seal action: status plus optional sheet number and messages.
 */
package ru.x5.mrm.sealing.domain.model

class SealActionCreationResult(
    val accompanyingSheetNumber: String?,
    val status: SealActionStatus,
    val message: String?,
    val detailedStatus: String?
)
