/*
 * Describes the JSON of the paged TSX RTO forecast detail response for kotlinx.serialization.
 * Every field defaults to null, so absent keys decode without errors.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin property prev is read from the JSON key "previous" through its SerialName.
 */
@Serializable
data class RtoForecastDetailTSXApiModel(

    @SerialName("results")
    val results: List<RtoForecastDetailTSXCategoryItemApiModel>? = null,

    @SerialName("count")
    val count: Int? = null,

    @SerialName("next")
    val next: String? = null,

    @SerialName("previous")
    val prev: String? = null,
)
