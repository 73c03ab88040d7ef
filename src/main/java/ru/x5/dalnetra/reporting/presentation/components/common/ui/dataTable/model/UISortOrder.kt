package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model

/**
 * Внутреннее описание порядка сортировки
 */
enum class UISortOrder {
    ASCENDING, DESCENDING, DEFAULT
}
