/*
 * Holds the average-check figures and display texts for a cluster widget, decoded from JSON by
 * kotlinx.serialization; every field defaults to null, so absent keys decode to null, and
 * updated_at is converted to LocalDateTime by a custom serializer.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Keys prev_v and prev_pct_delta are stored unchanged as strings in description1 and description2.
 */
@Serializable
data class AvgCheckClusterData(

    @SerialName("average_check_today_rub")
    val averageCheckTodayRub: Double? = null,

    @SerialName("average_check_week_ago_rub")
    val averageCheckWeekAgoRub: Double? = null,

    @SerialName("updated_at")
    @Serializable(InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,

    @SerialName("main_color")
    val mainColor: String? = null,

    @SerialName("period")
    val period: String? = null,

    @SerialName("primary_text")
    val primaryText: String? = null,

    @SerialName("prev_v")
    val description1: String? = null,

    @SerialName("prev_pct_delta")
    val description2: String? = null,
)
