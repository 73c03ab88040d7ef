/*
 * Declares two file-private constants named for a bottom sheet: a count and a title.
 */
@file:JvmName("ApelsinCardTS5DetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

private const val BOTTOM_SHEET_MONTH_COUNT = 8

private const val BOTTOM_SHEET_TITLE = "Месяц"
