/*
 * Serializable response saying whether adding a parcel was rejected, with an optional message.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class AddParcelToBagResponse(
    val isRejection: Boolean,
    val message: String?,
)
