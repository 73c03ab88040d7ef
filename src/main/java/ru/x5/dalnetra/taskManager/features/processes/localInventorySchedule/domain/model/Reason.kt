/*
 * A reason entry, as returned by getReasonList, for creating an inventory by reason.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model

data class Reason(
    val name: String,
    val type: String,
    val isFreeText: Boolean, // Флаг свободного ввода
)
