/*
 * Pairs a begin and end date as a data class with value equality.
 */
package ru.x5.dalnetra.aura.features.employee.domain.model

import kotlinx.datetime.LocalDate

@Deprecated("")
data class Vacation(
    val begin: LocalDate,
    val end: LocalDate,
)
