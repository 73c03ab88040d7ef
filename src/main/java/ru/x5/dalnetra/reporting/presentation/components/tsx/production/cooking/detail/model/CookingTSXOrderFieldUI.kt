/*
 * Sortable table columns, each matching a domain order field by name. DEFAULT is the field a new
 * CookingTSXSortUI starts with.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model

enum class CookingTSXOrderFieldUI {
    DEFAULT,
    RAW_PLU_ID,
    PLU_GP,
    PLU_NM,
    UOM,
    SALES_MORNING,
    SALES_NOON,
    SALES_EVENING,
    SALES_TOTAL,
    ASSORTMENT_TYPE
}
