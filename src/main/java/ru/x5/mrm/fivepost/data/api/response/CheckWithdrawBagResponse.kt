/*
 * Serializable response with a single message, which may be null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckWithdrawBagResponse(
    val message: String?,
)
