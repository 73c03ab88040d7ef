/*
 * Holds one activated inventory's id, product count, date and category name as a serializable
 * value.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class UiActivationInventory(
    val id: String,
    val productCount: Int,
    val date: String,
    val categoryName: String,
)
