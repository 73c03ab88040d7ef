/*
 * Describes the JSON payload of the defect-rate widget as decoded by kotlinx.serialization,
 * binding snake_case keys to properties.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so a key absent from the JSON decodes as null; the rating key
 * fills orderRating, updated_at passes through InstantAsLocalDateTimeSerializer, and the flag
 * stays an Int until the mapper converts it.
 */
@Serializable
data class DefectRateResponse(

    @SerialName("actual_date")
    val actualDate: String? = null,

    @SerialName("defect_rate")
    val defectRate: Double? = null,

    @SerialName("cycle_time")
    val cycleTime: Double? = null,

    @SerialName("waiting_time")
    val waitingTime: Double? = null,

    @SerialName("collection_time")
    val collectionTime: Double? = null,

    @SerialName("rating")
    val orderRating: Double? = null,

    @SerialName("hot_line_prc")
    val hotLinePrc: Double? = null,

    @SerialName("hot_line_prc_flag")
    val hotLinePrcFlag: Int? = null,

    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime? = null,
)
