/*
 * Serializable payload carrying one device's counted quantity; client takes a fixed default when
 * the caller omits it.
 */
package ru.x5.mrm.inventory.local.data.positionCounting

import kotlinx.serialization.Serializable

@Serializable
class UpdatePositionRequest(
    val deviceId: String,
    val client: String = "MDE",
    val countedQuantity: Float,
)
