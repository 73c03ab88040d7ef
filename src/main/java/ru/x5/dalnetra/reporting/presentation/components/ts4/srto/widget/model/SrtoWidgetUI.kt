/*
 * Holds the SRTO widget's ready-to-show text fields and a plan-completed flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi

/**
 * Text defaults pass an empty string through toUi, and planCompleted defaults to false.
 */
data class SrtoWidgetUI(
    val monthName: String = "".toUi(),
    val avgRto: String = "".toUi(),
    val plan: String = "".toUi(),
    val factPercent: String = "".toUi(),
    val updatedAt: String = "".toUi(),
    val planCompleted: Boolean = false,
)
