/*
 * Lists the columns a monthly losses detail table can be sorted by, each matching a domain
 * constant.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model

enum class LossesMonthOrderFieldUi {
    LOSSES_RUB_AMT_YT,
    LOSSES_PERCENT_YT,
    STOCK_SCRAPPING_RUB_AMT_YT,
    INVENTORY_LOCAL_RUB_AMT_YT,
    LOSSES_RUB_AMT_CW,
    LOSSES_PERCENT_CW,
    LOSSES_DYNAMICS_CW_PW,
}
