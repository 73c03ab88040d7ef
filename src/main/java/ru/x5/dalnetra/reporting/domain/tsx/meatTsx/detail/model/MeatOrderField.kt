package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model

/**
 * Поля для сортировки данных для [MeatLoadParams]
 * */
enum class MeatOrderField {
    /**
     * DEFAULT has ordinal zero; reordering entries changes every ordinal and compareTo result.
     */
    DEFAULT,
    PLU_GP,
    PLU_NM,
    SALES_PLAN_MORNING_CNT,
    SALES_PLAN_NOON_CNT,
    SALES_PLAN_EVENING_CNT,
    SALES_PLAN_TOTAL_CNT,
    ASSORTMENT_TYPE
}
