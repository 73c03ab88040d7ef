/*
 * Serializable per-PLU verification record whose SerialName annotations map snake_case JSON keys
 * to Kotlin properties.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DetailsStatisticsResponse constructor(
    val plu: String,
    @SerialName("plu_name") val pluName: String,
    val price: Float,
    @SerialName("wrong_price") val wrongPrice: Float?,
    val status: String,
    @SerialName("photos") val photo: Photo?
)
