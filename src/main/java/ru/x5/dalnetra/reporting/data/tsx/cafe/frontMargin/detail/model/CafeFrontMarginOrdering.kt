/*
 * Ordering strings for the cafe front-margin detail query; a leading minus means descending.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.model

internal object CafeFrontMarginOrdering {
    const val UI4_ASC = "ui4"
    const val UI4_DESC = "-ui4"
    const val MARGIN_PCT_ASC = "margin_pct"
    const val MARGIN_PCT_DESC = "-margin_pct"
}
