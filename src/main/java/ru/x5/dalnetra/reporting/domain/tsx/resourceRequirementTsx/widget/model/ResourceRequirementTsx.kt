package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.model

import kotlinx.datetime.LocalDateTime

/**
 * Потребность в ресурсах на ТТ
 * @param month месяц
 * @param coveringPercent покрытие
 * @param manHours человека-часы
 * @param updatedAt время обновления
 */
data class ResourceRequirementTsx(
    val month: String,
    val coveringPercent: Double?,
    val manHours: ManHours,
    val updatedAt: LocalDateTime?,
    val hoursPlanRetail: Double?,
    val hoursFactRetail: Double?,
    val hoursPlanOnline: Double?,
    val hoursFactOnline: Double?,
    val hoursPlanCafe: Double?,
    val hoursFactCafe: Double?,
    val mainColor: String?,
    val period: String?,
    val retailColor: String?,
    val cafeColor: String?,
    val onlineColor: String?,
)
