/*
 * Optional receipt document number and pallet number shown for a task.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

data class UiDigitalCoreTaskDetails(
    val receiptDocumentNumber: String?,
    val palletNumber: String?,
)
