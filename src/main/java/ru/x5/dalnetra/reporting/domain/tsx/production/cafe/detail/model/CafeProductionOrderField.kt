/*
 * Lists the fields a cafe production detail sort can name; CafeProductionSort pairs one with a
 * direction.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model

enum class CafeProductionOrderField {
    DEFAULT,
    RAW_PLU_ID,
    PLU_GP,
    PLU_NM,
    UOM,
    SALES_PLAN_MORNING_CNT,
    SALES_PLAN_NOON_CNT,
    SALES_PLAN_EVENING_CNT,
    SALES_PLAN_TOTAL_CNT,
    ASSORTMENT_TYPE
}
