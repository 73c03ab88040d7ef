/*
 * Carries three bag counts and an optional message decoded from a JSON response by
 * kotlinx.serialization.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being a data class gives it value equality and copy; only message may be JSON null, and each
 * count must decode as an integer.
 */
@Serializable
data class WaitingReceiptBagsCountResponse(
    @SerialName("countBagToReceipt")
    val countBagToReceipt: Int,
    @SerialName("countBagWithNotPlacingPostamat")
    val countBagWithNotPlacingPostamat: Int,
    @SerialName("countBagWithNotPlacingTobacco")
    val countBagWithNotPlacingTobacco: Int,
    @SerialName("message")
    val message: String?
)
