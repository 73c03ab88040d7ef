/*
 * A display-ready table row whose values are already formatted as strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model

data class CafeFrontMarginCategoryUI(
    val ui4: String,
    val marginPct: String,
)
