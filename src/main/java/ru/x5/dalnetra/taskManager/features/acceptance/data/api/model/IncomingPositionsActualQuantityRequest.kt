/*
 * Serializable data with a nullable article, whole-number actual quantity and production date
 * string.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionsActualQuantityRequest(
    val article: String?,
    val actualQuantity: Long?,
    val productionDate: String?
)
