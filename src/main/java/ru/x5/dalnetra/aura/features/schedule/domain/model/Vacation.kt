/*
 * Records one employee absence spanning begin to end dates, with an optional label and details.
 */
package ru.x5.dalnetra.aura.features.schedule.domain.model

import kotlinx.datetime.LocalDate

class Vacation(
    val id: Int,
    val typeId: Int,
    val employeeId: Long,
    val label: String?,
    val begin: LocalDate,
    val end: LocalDate,
    val details: String?
)
