/*
 * UI-side list of sortable table columns plus DEFAULT, matching the domain enum constant for
 * constant as both mappers require.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model

enum class CafeProductionOrderFieldUI {
    DEFAULT,
    RAW_PLU_ID,
    PLU_GP,
    PLU_NM,
    UOM,
    SALES_PLAN_MORNING_CNT,
    SALES_PLAN_NOON_CNT,
    SALES_PLAN_EVENING_CNT,
    SALES_PLAN_TOTAL_CNT,
    ASSORTMENT_TYPE,
}
