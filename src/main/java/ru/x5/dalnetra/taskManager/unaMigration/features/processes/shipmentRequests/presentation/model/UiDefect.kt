/*
 * Holds a defect's required code and an optional, nullable description.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model

@Deprecated("")
data class UiDefect(
    val code: String,
    val description: String?,
)
