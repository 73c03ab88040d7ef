/*
 * Serializable request body pairing a device identifier with the parameters of positions to
 * create.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.serialization.Serializable

@Serializable
class AddPositionRequest(

    val deviceId: String,

    val creationParameters: List<CreationParameter>
)
