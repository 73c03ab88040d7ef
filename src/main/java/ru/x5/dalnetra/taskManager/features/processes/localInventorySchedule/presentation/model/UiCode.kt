/*
 * Pairs a category code with its level as a serializable value.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class UiCode(
    val code: String,
    val categoryLevel: Int,
)
