/*
 * Serializable body for adding a write-off by article and counted quantity; both dates and the
 * defect may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffAddWithoutCisRequest(
    val countedQuantity: Float,
    val article: String,
    val expirationDate: String?,
    val productionDate: String?,
    val defect: String?
)
