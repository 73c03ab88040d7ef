/*
 * Holds the request data as a kotlinx-serializable class: a device string, an offline duration and
 * an optional nested set of counts, which is sent under the JSON key denominationAmount.
 */
package ru.x5.mrm.gk.model.cashBox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FinishRecalculationRequest(
    val device: String,
    val offlineDuration: Int,
    @SerialName("denominationAmount") val amount: DenominationAmount?,
) {

    /**
     * Holds a count for each listed note value plus a coins value. The quantity fields keep their
     * Kotlin names as JSON keys, but coins is read and written as coinsAmount.
     */
    @Serializable
    class DenominationAmount(
        val quantity10: Int,
        val quantity50: Int,
        val quantity100: Int,
        val quantity200: Int,
        val quantity500: Int,
        val quantity1000: Int,
        val quantity2000: Int,
        val quantity5000: Int,
        @SerialName("coinsAmount") val coins: Int
    )
}
