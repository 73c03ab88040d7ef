/*
 * Holds three file-private constants: a date mask symbol count, a sheet title and a month depth.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

private const val DATE_MASK_SYMBOL_COUNT = 10
private const val BOTTOM_SHEET_TITLE = "Месяц"
private const val MONTHS_DEPTH = 3
