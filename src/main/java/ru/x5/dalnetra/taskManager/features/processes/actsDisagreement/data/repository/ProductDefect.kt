/*
 * Holds a defect's local id, server id and available quantity.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

@Deprecated("")
data class ProductDefect(
    val id: Long,
    val serverId: String,
    val availableQuantity: Float
)
