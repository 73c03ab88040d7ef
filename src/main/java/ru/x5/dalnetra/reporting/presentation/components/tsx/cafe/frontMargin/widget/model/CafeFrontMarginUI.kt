/*
 * Holds a cafe front-margin widget's display values, each already a formatted string, plus a flag
 * for whether details exist.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model

data class CafeFrontMarginUI(
    val period: String,
    val primaryText: String,
    val prev: String,
    val secondaryText: String,
    val color: String,
    val primaryTextColor: String,
    val prevPctColor: String,
    val updatedAt: String,
    val hasDetail: Boolean
)
