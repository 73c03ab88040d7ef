/*
 * Serializable response for accepting a bag, carrying only a required message string.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class AcceptBagResponse(
    val message: String,
)
