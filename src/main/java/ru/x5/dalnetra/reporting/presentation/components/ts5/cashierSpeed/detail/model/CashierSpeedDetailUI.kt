/*
 * One page of detail rows with headers; nullable paging counts come from the domain.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model

data class CashierSpeedDetailUI(
    val data: List<CashierSpeedDetailItemUI> = emptyList(),
    val count: Int?,
    val page: Int?,
    val pages: Int?,
    val headers: List<String> = emptyList(),

    )
