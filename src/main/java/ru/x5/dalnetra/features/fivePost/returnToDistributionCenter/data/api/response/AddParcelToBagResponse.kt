package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

/**
 * The answer to a parcel put into a bag: whether it was rejected, and the server's message.
 */
@Serializable
data class AddParcelToBagResponse(
    val isRejection: Boolean,
    val message: String?,
)
