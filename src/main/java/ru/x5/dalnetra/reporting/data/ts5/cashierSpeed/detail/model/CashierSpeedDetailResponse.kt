/*
 * Decodes one page of cashier-speed detail rows, along with the row count, the current page
 * number, the total page count and the column headers.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so missing JSON keys still decode, and both lists may
 * themselves hold null elements.
 */
@Serializable
data class CashierSpeedDetailResponse(
    @SerialName("data")
    val data: List<CashierSpeedDetailItemApiModel?>? = null,
    @SerialName("count")
    val count: Int? = null,
    @SerialName("page")
    val page: Int? = null,
    @SerialName("pages")
    val pages: Int? = null,
    @SerialName("headers")
    val headers: List<String?>? = null,
)
