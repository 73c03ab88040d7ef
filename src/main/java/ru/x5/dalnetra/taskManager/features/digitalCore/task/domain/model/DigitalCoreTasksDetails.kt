/*
 * Holds a receipt document number and a pallet number, either of which may be absent.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

data class DigitalCoreTasksDetails(
    val receiptDocumentNumber: String?,
    val palletNumber: String?,
)
