/*
 * Private constants for the month bottom sheet: its title, the suffix for the first entry, and the
 * month depth.
 */
@file:JvmName("CafeFrontMarginDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

private const val BOTTOM_SHEET_FIRST_DESCRIPTION = " (текущий)"
private const val BOTTOM_SHEET_TITLE = "Месяц"
private const val BOTTOM_SHEET_MONTH_DEPTH = 4
