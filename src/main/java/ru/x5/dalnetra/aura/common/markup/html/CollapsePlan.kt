package ru.x5.dalnetra.aura.common.markup.html

/**
 * Данные плана свёртки: строки, общая высота в пикселях и признак переполнения.
 */
data class CollapsePlan(
    val rows: List<PlannedRow>,
    val totalHeightPx: Int,
    val overflow: Boolean,
)
