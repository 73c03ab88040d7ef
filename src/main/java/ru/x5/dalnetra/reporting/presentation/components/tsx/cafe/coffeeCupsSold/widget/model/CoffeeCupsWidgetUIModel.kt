/*
 * Holds the widget's display values, with colours kept as plain strings and a flag for detail
 * availability.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.model

data class CoffeeCupsWidgetUIModel(
    val periodName: String,
    val primaryText: String,
    val secondaryText: String,
    val widgetColor: String,
    val textColor: String,
    val hasDetail: Boolean
)
