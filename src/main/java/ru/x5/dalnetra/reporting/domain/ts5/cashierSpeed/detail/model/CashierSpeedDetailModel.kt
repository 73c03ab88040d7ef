/*
 * Holds a page of cashier speed detail rows with paging counters and column headers.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model

data class CashierSpeedDetailModel(
    val data: List<CashierSpeedDetailItemModel?>?,
    val count: Int?,
    val page: Int?,
    val pages: Int?,
    val headers: List<String?>?
)
