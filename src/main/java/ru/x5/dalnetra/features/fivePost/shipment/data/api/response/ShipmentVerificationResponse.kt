/*
 * Models a serializable response with a non-null required flag and three nullable strings: minimum
 * date of birth, warning message and responsibility message.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentVerificationResponse(
    val required: Boolean,
    val minDateOfBirth: String?,
    val warningMessage: String?,
    val responsibilityMessage: String?,
)
