/*
 * Declares two file-private constants, a count and a title string, named for a bottom sheet.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

private const val BOTTOM_SHEET_MONTH_COUNT = 8

private const val BOTTOM_SHEET_TITLE = "Месяц"
