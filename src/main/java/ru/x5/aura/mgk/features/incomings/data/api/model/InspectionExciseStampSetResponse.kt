/*
 * Deserializes one inspection excise stamp set, renaming the server's found, required and
 * not-found stamp counts to scanned, required and violation.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InspectionExciseStampSetResponse(
    val number: Int,
    @SerialName("foundStampsCount")
    val scanned: Int,
    @SerialName("requiredStamps")
    val required: Int,
    @SerialName("notFoundStampsCount")
    val violation: Int
)
