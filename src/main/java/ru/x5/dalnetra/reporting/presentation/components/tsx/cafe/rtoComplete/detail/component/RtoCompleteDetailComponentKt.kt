/*
 * Holds private constants for the detail component: the first page number, plus the month bottom
 * sheet's title, month count and current-month suffix.
 */
@file:JvmName("RtoCompleteDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

private const val START_PAGE = 1

private const val BOTTOM_SHEET_TITLE = "Месяц"

private const val BOTTOM_SHEET_MONTH_COUNT = 4

private const val BOTTOM_SHEET_FIRST_DESCRIPTION = " (текущий)"
