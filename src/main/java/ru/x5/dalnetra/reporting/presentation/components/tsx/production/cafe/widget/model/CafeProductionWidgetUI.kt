/*
 * Defines the flat, all-string UI model for the cafe production widget and maps the domain
 * CafeProduction into it. The mapper converts each text field with toUi() and resolves the
 * nullable hasDetail flag, so the resulting UI model holds only non-null values.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.model.CafeProduction

/**
 * Every text property defaults to the placeholder "н/д" and hasDetail defaults to false, so a
 * model built with no arguments is already a complete placeholder widget; mainColor is kept as a
 * string such as "green" rather than a color type.
 */
data class CafeProductionWidgetUI(
    val title: String = "н/д",
    val period: String = "н/д",
    val hasDetail: Boolean = false,
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val secondarySummaryText: String = "н/д",
    val annotation1x1: String = "н/д",
    val annotation1x2: String = "н/д",
    val annotation1x2Text: String = "н/д",
    val annotation1x3Text: String = "н/д",
    val annotation1x4Text: String = "н/д",
    val annotation1x5Text: String = "н/д",
    val annotation1x3SummaryText: String = "н/д",
    val annotation1x4SummaryText: String = "н/д",
    val rtlTxnPctFmt: String = "н/д",
    val turnoverPctFmt: String = "н/д",
    val mainColor: String = "н/д",
    val updatedAtFmt: String = "н/д",
)

/**
 * Fields map one to one by name; only hasDetail is handled differently, becoming false when the
 * domain value is null, while every other field goes through toUi().
 */
fun CafeProduction.toUI() = CafeProductionWidgetUI(
    title = title.toUi(),
    period = period.toUi(),
    hasDetail = hasDetail ?: false,
    primaryText = primaryText.toUi(),
    secondaryText = secondaryText.toUi(),
    secondarySummaryText = secondarySummaryText.toUi(),
    annotation1x1 = annotation1x1.toUi(),
    annotation1x2 = annotation1x2.toUi(),
    annotation1x2Text = annotation1x2Text.toUi(),
    annotation1x3Text = annotation1x3Text.toUi(),
    annotation1x4Text = annotation1x4Text.toUi(),
    annotation1x5Text = annotation1x5Text.toUi(),
    annotation1x3SummaryText = annotation1x3SummaryText.toUi(),
    annotation1x4SummaryText = annotation1x4SummaryText.toUi(),
    rtlTxnPctFmt = rtlTxnPctFmt.toUi(),
    turnoverPctFmt = turnoverPctFmt.toUi(),
    mainColor = mainColor.toUi(),
    updatedAtFmt = updatedAtFmt.toUi(),
)
