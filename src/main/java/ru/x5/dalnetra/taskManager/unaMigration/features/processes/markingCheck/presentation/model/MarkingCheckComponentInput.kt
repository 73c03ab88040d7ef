/*
 * Serializable input holding a data matrix string, a merchandise group name and a product quantity
 * that may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkingCheckComponentInput(
    val dataMatrix: String,
    val merchandiseGroupName: String,
    val productQuantity: Float?,
)
