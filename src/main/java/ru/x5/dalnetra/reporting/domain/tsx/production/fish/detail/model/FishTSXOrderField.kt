/*
 * Lists the columns that fish detail rows can be ordered by, plus DEFAULT.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model

enum class FishTSXOrderField {
    DEFAULT,
    RAW_PLU_ID,
    PLU_GP,
    PLU_NM,
    SALES_MORNING,
    SALES_NOON,
    SALES_EVENING,
    SALES_TOTAL,
    ASSORTMENT_TYPE
}
