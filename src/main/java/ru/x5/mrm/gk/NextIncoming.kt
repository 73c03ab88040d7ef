/*
 * Serializable delivery date-time string and quantity, both nullable.
 */
package ru.x5.mrm.gk

import kotlinx.serialization.Serializable

@Serializable
class NextIncoming(
    val deliveryDateTime: String?,
    val quantity: Float?
)
