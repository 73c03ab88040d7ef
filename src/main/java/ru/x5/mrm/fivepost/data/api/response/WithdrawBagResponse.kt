/*
 * Holds the server's optional message, decoded from a response body by kotlinx.serialization.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawBagResponse(
    val message: String?
)
