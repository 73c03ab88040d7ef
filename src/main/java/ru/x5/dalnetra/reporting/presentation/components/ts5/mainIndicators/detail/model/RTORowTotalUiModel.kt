/*
 * Carries one total row's figures: current, week-ago and year-ago counts, plus weekDelta, weekLfl
 * and yearLfl, any of which may be null.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.model

data class RTORowTotalUiModel(
    val currentValue: Int?,
    val weekAgoValue: Int?,
    val yearAgoValue: Int?,
    val weekDelta: Float?,
    val weekLfl: Float?,
    val yearLfl: Float?
)
