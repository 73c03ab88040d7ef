package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.model

/**
 * UI сущность виджета "Апельсин" для кластера
 */
data class ApelsinClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "н/д",
    val weekPctText: String = "н/д",
    val monthPctText: String = "н/д",
    val yearPctText: String = "н/д",
    val weekText: String = "н/д",
    val monthText: String = "н/д",
    val yearText: String = "н/д",
    val detailWeekPctColor: String = "н/д",
    val detailMonthPctColor: String = "н/д",
    val detailYearPctColor: String = "н/д",
    val updatedAt: String = "н/д"
)
