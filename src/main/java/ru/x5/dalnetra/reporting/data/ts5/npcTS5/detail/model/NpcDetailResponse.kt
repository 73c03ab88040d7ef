/*
 * Response model decoded with kotlinx.serialization, holding a current-month block, an update
 * timestamp and per-month items; every field defaults to null, so absent keys decode to null.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializerDDMMYYYYWithDots
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * The JSON key "months" fills items, and updateDate is parsed by its own serializer.
 */
@Serializable
data class NpcDetailResponse(
    @SerialName("current_month") val currentMonth: CurrentMonth? = null,
    @SerialName("update_date") @Serializable(LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class) val updateDate: LocalDateTime? = null,
    @SerialName("months") val items: List<NpcDetailItemData>? = null,
) {

    /**
     * The JSON key "nps" fills index, and end_month goes through a date serializer.
     */
    @Serializable
    data class CurrentMonth(
        @SerialName("end_month") @Serializable(LocalDateOptionalSerializerDDMMYYYYWithDots::class) val endDate: LocalDate? = null,
        @SerialName("nps") val index: Int? = null,
    )
}
