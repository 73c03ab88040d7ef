/*
 * Holds one stock entry decoded from JSON, mapping snake_case keys onto Kotlin properties.
 */
package ru.x5.mrm.qualityHour.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * dateExpire is kept as raw text and is not parsed here; quantity is a Float, so fractional
 * amounts decode.
 */
@Serializable
class QualityHourItemStackResponse(
    val id: String,
    @SerialName("item")
    val itemId: String,
    @SerialName("date_expire")
    val dateExpire: String,
    @SerialName("supply_number")
    val supplyNumber: String?,
    val quantity: Float,
    @SerialName("status_task")
    val statusTask: String?,
    @SerialName("is_checked")
    val isChecked: Boolean,
)
