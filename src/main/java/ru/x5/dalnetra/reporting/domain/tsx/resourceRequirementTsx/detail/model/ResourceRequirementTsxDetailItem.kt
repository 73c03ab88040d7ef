package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model

import kotlinx.datetime.LocalDateTime

/**
 * Детальные данные потребности в ресурсах
 *
 * @property monthDt Месяц
 * @property relevanceDateT2 Дата актуальности данных
 * @property position Позиция
 * @property workingHourPlan Смен/часов по плану
 * @property workingHourFact Смен/часов по факту
 * @property workingHourLeftover Смен/часов потребность
 * @property resourceCoverage % закрытия потребности в персонале
 * @property externalStaff % работающих внешних сотрудников
 * @property businessChannel Бизнес-канал
 * @property updatedAt Дата обновления
 * @property resourceCoverageColor Цвет показателя закрытия потребности
 */
data class ResourceRequirementTsxDetailItem(
    val monthDt: String?,
    val relevanceDateT2: String?,
    val position: String?,
    val workingHourPlan: Double?,
    val workingHourFact: Double?,
    val workingHourLeftover: Double?,
    val resourceCoverage: Double?,
    val externalStaff: Double?,
    val businessChannel: String?,
    val updatedAt: LocalDateTime?,
    val resourceCoverageColor: String?,
)
