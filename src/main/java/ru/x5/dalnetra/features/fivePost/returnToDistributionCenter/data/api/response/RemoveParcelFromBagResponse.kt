/*
 * Holds the single text message decoded from the response to removing a parcel from a bag.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

@Serializable
internal data class RemoveParcelFromBagResponse(
    val message: String
)
