/*
 * UI node of the detail tree, nesting further nodes through children.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.model

data class OnlineSalesDetailItemUI(
    val status: String,
    val value: String,
    val children: List<OnlineSalesDetailItemUI>
)
