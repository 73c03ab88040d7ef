package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

/**
 * The answer to a check before a bag is opened: the message to confirm.
 */
@Serializable
data class BagOpenCheckResponse(
    val message: String,
)
