/*
 * Sortable columns, each mapped by name to and from its PoultryOrderField twin.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model

enum class PoultryOrderFieldUI {
    DEFAULT,
    RAW_PLU_ID,
    PLU_GP,
    PLU_NM,
    SALES_PLAN_MORNING_CNT,
    SALES_PLAN_NOON_CNT,
    SALES_PLAN_EVENING_CNT,
    SALES_PLAN_TOTAL_CNT,
    ASSORTMENT_TYPE,
}
