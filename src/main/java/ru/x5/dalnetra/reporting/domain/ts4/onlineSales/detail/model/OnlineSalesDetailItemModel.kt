/*
 * A recursive tree node: each item may hold child items of this type.
 */
package ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model

data class OnlineSalesDetailItemModel(
    val status: String?,
    val value: String?,
    val children: List<OnlineSalesDetailItemModel>?,
)
