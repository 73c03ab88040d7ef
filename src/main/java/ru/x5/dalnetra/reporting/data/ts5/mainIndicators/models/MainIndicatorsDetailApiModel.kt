/*
 * Models the detail response: a last-update date and a list of detail rows.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializerDDMMYYYYWithDots

/**
 * The rows come from the JSON key "data". Because the list defaults to null, a missing key gives
 * null rather than an empty list.
 */
@Serializable
data class MainIndicatorsDetailApiModel(
    @SerialName("update_date")
    @Serializable(with = LocalDateOptionalSerializerDDMMYYYYWithDots::class)
    val updateDate: LocalDate? = null,
    @SerialName("data")
    val items: List<DetailItemApiModel>? = null,
)
