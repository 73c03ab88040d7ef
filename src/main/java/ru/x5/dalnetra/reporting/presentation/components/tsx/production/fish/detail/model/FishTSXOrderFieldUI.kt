/*
 * Lists the columns the fish detail table can be sorted by, plus DEFAULT.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model

/**
 * Доступные варианты сортировки таблицы
 */
enum class FishTSXOrderFieldUI {
    /**
     * FishTSXSortUI starts with this field when no column has been chosen.
     */
    DEFAULT,
    RAW_PLU_ID,
    PLU_GP,
    PLU_NM,
    SALES_MORNING,
    SALES_NOON,
    SALES_EVENING,
    SALES_TOTAL,
    ASSORTMENT_TYPE,
}
