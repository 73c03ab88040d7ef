/*
 * Holds file-private constants: the bottom sheet title and a month depth of 3.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

private const val BOTTOM_SHEET_TITLE = "Месяц"
private const val MONTH_DEPTH = 3
