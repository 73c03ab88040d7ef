/*
 * Decoded delivery-info reply: an optional message plus whether confirmation is required.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInfoResponse(
    val message: String?,
    val needConfirm: Boolean
)
