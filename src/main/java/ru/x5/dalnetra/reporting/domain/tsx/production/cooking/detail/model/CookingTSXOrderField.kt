/*
 * Names the fields a cooking detail listing can be sorted by, plus a DEFAULT option.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model

enum class CookingTSXOrderField {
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
