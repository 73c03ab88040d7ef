/*
 * Holds online sales widget values, all nullable strings, so any field, including the color and
 * update fields, may be absent.
 */
package ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.model

data class OnlineSalesModel(
    val period: String?,
    val revenueRub: String?,
    val revenueRatio: String?,
    val avgRequest: String?,
    val avgRequestDelta: String?,
    val mainColor: String?,
    val revenueColor: String?,
    val avgRequestColor: String?,
    val updatedAt: String?,
)
