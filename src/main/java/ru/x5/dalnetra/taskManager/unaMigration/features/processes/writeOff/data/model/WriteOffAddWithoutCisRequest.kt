/*
 * Serializable request body carrying a counted quantity, an article, a defect and nullable
 * expiration and production dates.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffAddWithoutCisRequest(
    val countedQuantity: Float,
    val article: String,
    val expirationDate: String?,
    val productionDate: String?,
    val defect: String,
)
