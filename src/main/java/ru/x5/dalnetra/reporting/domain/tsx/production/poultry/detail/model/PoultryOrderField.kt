/*
 * Row fields usable as order keys plus DEFAULT; each other constant matches a
 * PoultryDetailRowModel property in upper snake case.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model

enum class PoultryOrderField {
    DEFAULT,
    RAW_PLU_ID,
    PLU_GP,
    PLU_NM,
    SALES_PLAN_MORNING_CNT,
    SALES_PLAN_NOON_CNT,
    SALES_PLAN_EVENING_CNT,
    SALES_PLAN_TOTAL_CNT,
    ASSORTMENT_TYPE
}
