/*
 * Pairs a category's id, name and product count with its inventory status.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model

data class UiCategory(
    val id: String,
    val name: String,
    val productCount: Int,
    val status: UiInventoryStatus,
)
