/*
 * Decoded rejection reply; message has no default and is non-null, so decoding fails without it.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainRejectResponse(
    val message: String,
    val barcode: String?
)
