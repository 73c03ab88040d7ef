/*
 * Describes the data block of the losses widget JSON, binding snake_case keys to properties and
 * reading the update time through a custom serializer.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so keys missing from the payload decode without error.
 * updatedAt is decoded by InstantAsLocalDateTimeSerializer into a LocalDateTime.
 */
@Serializable
data class CafeLossesDataResponse(

    /**
     * Наименование периода
     */
    @SerialName("period")
    val period: String? = null,

    /**
     * Потери за текущий месяц
     */
    @SerialName("curr_month_losses")
    val currentLosses: Double? = null,

    /**
     * Потери за предыдущий месяц
     */
    @SerialName("prev_month_losses")
    val lastMonthLosses: Double? = null,

    /**
     * Цвет плитки
     */
    @SerialName("color")
    val color: String? = null,

    /**
     * Время, когда данные были обновлены
     */
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
)
