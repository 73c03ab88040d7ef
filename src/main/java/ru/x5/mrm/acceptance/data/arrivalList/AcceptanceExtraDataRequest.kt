/*
 * Serializable extra data carrying an optional pallet number and distribution center name under
 * snake_case JSON keys.
 */
package ru.x5.mrm.acceptance.data.arrivalList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AcceptanceExtraDataRequest(
    @SerialName(value = "pallet_number")
    val palletNumber: String?,
    @SerialName(value = "distribution_center")
    val dcName: String?
)
