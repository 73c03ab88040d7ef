package ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Данные локальной инвентаризации.
 *
 * @property period Период, за который даются метрики.
 * @property progress Процент выполнения в текущем месяце.
 * @property progressPrevMonth Процент выполнения в прошлом месяце.
 * @property updatedAt Время обновления данных.
 */
@Serializable
data class LocalInventoryDataResponse(
    val period: String? = null,
    val progress: Double? = null,
    @SerialName("progress_prev_month")
    val progressPrevMonth: Double? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null
)
