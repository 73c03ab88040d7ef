/*
 * Holds a veterinary risk category as two required strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

@Deprecated("")
data class DataVeterinaryRiskCategory(
    val number: String,
    val type: String,
)
