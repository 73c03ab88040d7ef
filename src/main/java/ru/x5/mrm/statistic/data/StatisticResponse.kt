/*
 * Deserialized statistics payload that maps snake_case JSON keys to an expiration check, a list of
 * shelf checks and optional price tags.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatisticResponse(
    @SerialName("check_expiration")
    val checkExpirationResponse: CheckExpirationResponse,
    @SerialName("check_shelf")
    val checkShelfResponseList: List<CheckShelfResponse>,
    @SerialName("price_tags")
    val priceTagsResponse: PriceTagsResponse?,
)
