/*
 * Lists the columns the table can sort by, mirrored one-to-one by the domain MeatOrderField.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model

enum class MeatOrderFieldUI {
    DEFAULT,
    PLU_GP,
    PLU_NM,
    SALES_PLAN_MORNING_CNT,
    SALES_PLAN_NOON_CNT,
    SALES_PLAN_EVENING_CNT,
    SALES_PLAN_TOTAL_CNT,
    ASSORTMENT_TYPE,
}
