package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

import kotlinx.datetime.LocalDate

/**
 * Holds an optional from/to date pair, with both ends null by default.
 */
data class SrtoDateTableState(
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
)
