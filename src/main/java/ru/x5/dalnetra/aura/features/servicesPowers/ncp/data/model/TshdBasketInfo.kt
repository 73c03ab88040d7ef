/*
 * Serializable basket totals: totalSum is read from the JSON key total_sum, and exceeding may be
 * null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TshdBasketInfo(
    @SerialName("total_sum")
    val totalSum: Double,
    val budget: Double,
    val exceeding: Double?,
)
