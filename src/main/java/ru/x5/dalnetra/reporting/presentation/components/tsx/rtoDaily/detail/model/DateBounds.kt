/*
 * Holds an optional lower and upper date limit; either may be null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model

import kotlinx.datetime.LocalDate

data class DateBounds(
    val minDate: LocalDate?,
    val maxDate: LocalDate?
)
