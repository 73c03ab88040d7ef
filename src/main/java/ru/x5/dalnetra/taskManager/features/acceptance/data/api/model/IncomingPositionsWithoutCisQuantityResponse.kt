/*
 * Serializable response wrapping a single nullable Long withoutCisQuantity value.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class IncomingPositionsWithoutCisQuantityResponse(
    val withoutCisQuantity: Long?,
)
