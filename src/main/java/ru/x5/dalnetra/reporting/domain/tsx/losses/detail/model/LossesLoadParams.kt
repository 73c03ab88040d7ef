/*
 * Collects losses query parameters; only page has a concrete default of one, and the rest default
 * to null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model

import kotlinx.datetime.LocalDate

data class LossesLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
    val sort: LossesSort? = null,
)
