/*
 * Wraps the top-level list of detail items, which may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model

data class OnlineSalesDetailModel(
    val items: List<OnlineSalesDetailItemModel>?,
)
