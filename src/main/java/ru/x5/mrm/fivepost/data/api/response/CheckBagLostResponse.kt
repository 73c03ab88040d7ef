/*
 * Serializable response holding one required, non-null message string.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckBagLostResponse(
    val message: String
)
