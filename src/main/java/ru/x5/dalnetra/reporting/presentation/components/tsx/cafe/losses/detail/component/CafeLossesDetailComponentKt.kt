/*
 * Private constants for the detail component: the month bottom sheet's title, its first-item
 * suffix and month count, and the starting page.
 */
@file:JvmName("CafeLossesDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

private const val BOTTOM_SHEET_TITLE = "Месяц"
private const val BOTTOM_SHEET_FIRST_DESCRIPTION = " (текущий)"
private const val BOTTOM_SHEET_MONTH_COUNT = 6
private const val START_PAGE = 1
