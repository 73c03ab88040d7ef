/*
 * Decodes a response body whose single message field may be JSON null.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckWithdrawBagResponse(
    val message: String?,
)
