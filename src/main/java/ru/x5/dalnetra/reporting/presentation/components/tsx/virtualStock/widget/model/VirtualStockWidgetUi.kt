/*
 * Carries four ready-to-show strings; nothing here parses or formats them.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.model

data class VirtualStockWidgetUi(
    val virtualSum: String,
    val frovSum: String,
    val freshSum: String,
    val updatedAt: String
)
