/*
 * Holds price-tag statistics decoded by kotlinx.serialization from snake_case JSON keys, pairing a
 * total with a done count for correct, wrong and replaced tags.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceTagsResponse(
    @SerialName("correct_total") val correctTotal: Int,
    @SerialName("correct_done") val correctDone: Int,
    @SerialName("wrong_total") val wrongTotal: Int,
    @SerialName("wrong_done") val wrongDone: Int,
    @SerialName("replaced_total") val replacedTotal: Int,
    @SerialName("replaced_done") val replacedDone: Int,
)
