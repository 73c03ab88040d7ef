/*
 * Holds a manual task's optional receipt, pallet, order and close-percent values plus its list of
 * affordances.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

data class ManualTaskDetails(
    val receiptDocumentNumber: String?,
    val palletNumber: String?,
    val orderId: String?,
    val closeTaskItemsPercent: Int?,
    val affordances: List<ManualTaskAffordance>
)
