/*
 * Defect value pairing a required code with an optional description that defaults to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position

@Deprecated("")
data class Defect(
    val code: String,
    val description: String? = null,
)
