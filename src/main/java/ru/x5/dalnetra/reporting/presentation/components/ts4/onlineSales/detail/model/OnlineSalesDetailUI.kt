/*
 * Root of the detail UI tree, holding the top-level item nodes.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.model

data class OnlineSalesDetailUI(
    val items: List<OnlineSalesDetailItemUI>
)
