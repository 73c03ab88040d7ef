/*
 * A data class of filter criteria where any field, including the date bounds, may be null.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

import kotlinx.datetime.LocalDate

data class Filter(
    val chosenStatuses: List<Int>?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val chosenCategoriesIds: List<Int>?,
    val chosenCategoriesNames: Set<String>?,
)
