/*
 * Holds the page, page size, all flag and sort for one detail load.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model

data class CashierSpeedLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val isAll: Boolean = true,
    val sort: CashierSpeedDetailSort? = null
)
