/*
 * Describes one stack of an item, decoded by kotlinx.serialization.
 */
package ru.x5.mrm.writeOff.details.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status and expiry date stay raw strings, and quantity may be fractional.
 */
@Serializable
class ItemStack(
    @SerialName("status_task")
    val statusTask: String,
    @SerialName("date_expire")
    val dateExpire: String,
    val quantity: Float,
)
