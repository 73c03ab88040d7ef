/*
 * Lists the seven fields that a monthly losses detail sort can order by.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting

enum class LossesMonthOrderField {
    LOSSES_RUB_AMT_YT,
    LOSSES_PERCENT_YT,
    STOCK_SCRAPPING_RUB_AMT_YT,
    INVENTORY_LOCAL_RUB_AMT_YT,
    LOSSES_RUB_AMT_CW,
    LOSSES_PERCENT_CW,
    LOSSES_DYNAMICS_CW_PW
}
