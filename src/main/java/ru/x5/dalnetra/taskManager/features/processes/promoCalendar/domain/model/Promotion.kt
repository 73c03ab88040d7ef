/*
 * Immutable value describing one promotion by type id, optional name, and start and end dates.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model

import kotlinx.datetime.LocalDate

@Deprecated("")
data class Promotion(
    val promoTypeId: Int,
    val promoName: String?,
    val promoStartDate: LocalDate,
    val promoEndDate: LocalDate
)
