/*
 * Decodes a response body holding one required, non-null message string via kotlinx.serialization.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckRemoveParcelFromBagResponse(
    val message: String,
)
