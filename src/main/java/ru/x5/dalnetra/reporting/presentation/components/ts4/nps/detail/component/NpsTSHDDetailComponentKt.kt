/*
 * Private file-level constants: a bottom-sheet title and a chart size limit of seven.
 */
@file:JvmName("NpsTSHDDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

private const val BOTTOM_SHEET_TITLE = "Период"

private const val MAX_CHART_SIZE = 7
