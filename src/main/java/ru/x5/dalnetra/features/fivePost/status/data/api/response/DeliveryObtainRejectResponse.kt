/*
 * Deserialized reject reply with a required message; barcode becomes null when the key is absent.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainRejectResponse(
    val message: String,
    val barcode: String? = null,
)
