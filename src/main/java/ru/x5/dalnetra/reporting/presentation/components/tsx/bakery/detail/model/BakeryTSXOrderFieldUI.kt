/*
 * Lists the columns the bakery detail table can sort by, each mirrored one to one by the domain
 * order field enum.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model

enum class BakeryTSXOrderFieldUI {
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
    PLU_ON_BAKING_SHEET
}
