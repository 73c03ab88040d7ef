/*
 * Holds the widget's display values, each already turned into a string for the UI.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model

/**
 * Colors are kept as names such as RED rather than as color objects.
 */
data class OnlineSalesUIModel(
    val period: String,
    val revenueRub: String,
    val revenueRatio: String,
    val avgRequest: String,
    val avgRequestDelta: String,
    val mainColor: String,
    val revenueColor: String,
    val avgRequestColor: String,
    val updatedAt: String
)
