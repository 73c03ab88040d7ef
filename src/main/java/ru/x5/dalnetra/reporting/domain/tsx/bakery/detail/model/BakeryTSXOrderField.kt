/*
 * Lists the sortable fields, one for each detail row property except updatedAt, plus DEFAULT.
 */
package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model

enum class BakeryTSXOrderField {
    DEFAULT,
    RAW_PLU_ID,
    PLU_GP,
    PLU_NM,
    UOM,
    SALES_MORNING,
    SALES_NOON,
    SALES_EVENING,
    SALES_TOTAL,
    ASSORTMENT_TYPE,
    BAKING_PROGRAM_CODE,
    PLU_ON_BAKING_SHEET,
}
