package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Текущий статус скорости кассира — сырой ответ.
 */
@Serializable
data class CashierSpeedResponse(
    /** Номер недели */
    @SerialName("week_number")
    val weekNumber: Double? = null,

    /** Есть ли отклонения от нормы */
    @SerialName("has_deviations")
    val hasDeviations: Boolean? = null,

    /** Категория с худшим показателем */
    @SerialName("worst_category")
    val worstCategory: String? = null,

    /** Текущий показатель */
    val value: String? = null,

    /** Изменение за неделю */
    @SerialName("delta_lastWeek")
    val deltaLastWeek: String? = null,

    /** Текстовое описание изменения */
    @SerialName("delta_text")
    val deltaText: String? = null,

    /** Цвет статуса */
    @SerialName("status_color")
    val statusColor: String? = null,

    /** Время последнего обновления */
    @SerialName("last_updated")
    @Serializable(InstantAsLocalDateTimeSerializer::class)
    val lastUpdated: LocalDateTime? = null,

    /** Медленный кассир */
    @SerialName("slowly_cashier")
    val slowlyCashier: Double? = null,
)
