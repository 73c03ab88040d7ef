@file:JvmName("ApelsinClusterUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget.ApelsinClusterDomain

/**
 * Преобразование Domain модели в UI сущность виджета "Апельсин" для кластера
 */
fun ApelsinClusterDomain.toUi(): ApelsinClusterUI = ApelsinClusterUI(
    hasDetail = this.hasDetail ?: false,
    period = this.period.toUi(),
    weekPctText = this.weekPctText.toUi(),
    monthPctText = this.monthPctText.toUi(),
    yearPctText = this.yearPctText.toUi(),
    weekText = this.weekText.toUi(),
    monthText = this.monthText.toUi(),
    yearText = this.yearText.toUi(),
    detailWeekPctColor = this.detailWeekPctColor.toUi(),
    detailMonthPctColor = this.detailMonthPctColor.toUi(),
    detailYearPctColor = this.detailYearPctColor.toUi(),
    updatedAt = this.updatedAt.toUiWithTime()
)
