/*
 * Holds the message string that kotlinx.serialization decodes from a lost-bag response.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BagLostResponse(
    val message: String
)
