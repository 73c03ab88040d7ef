/*
 * Maps a JSON response holding an optional current-month block and an update timestamp, both read
 * through custom date serializers. Every field defaults to null, so absent keys still decode.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializerDDMMYYYYWithDots
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * The update_date value goes through a serializer for day-month-year hour-minute text.
 */
@Serializable
data class NpcTS5Response(
    @SerialName("current_month") val currentMonth: CurrentMonth? = null,
    @SerialName("update_date") @Serializable(with = LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class) val updateDate: LocalDateTime? = null
) {

    /**
     * The "end_month" key fills endDate and the "nps" key fills index, so Kotlin names differ from
     * JSON keys.
     */
    @Serializable
    data class CurrentMonth(
        @SerialName("end_month") @Serializable(with = LocalDateOptionalSerializerDDMMYYYYWithDots::class) val endDate: LocalDate? = null,
        @SerialName("nps") val index: Int? = null
    )
}
