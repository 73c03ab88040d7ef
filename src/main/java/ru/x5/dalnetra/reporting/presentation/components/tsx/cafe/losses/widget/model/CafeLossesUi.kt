/*
 * Carries cafe losses widget values as display-ready strings plus a detail flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.model

data class CafeLossesUi(
    val period: String,
    val currentLosses: String,
    val lastMonthLosses: String,
    val color: String,
    val hasDetail: Boolean
)
