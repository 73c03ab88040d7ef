/*
 * Holds the display strings, colour strings and a detail flag for one share-cafe widget item.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.model

data class ShareCafeWidgetUitItem(
    val primaryText: String,
    val primaryTextColor: String,
    val prevPct: String,
    val period: String,
    val isHaveDetail: Boolean,
    val widgetColor: String,
)
