/*
 * Groups an optional day, update time and covering percent with a TargetRange that is never null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

data class ResourceCovering(
    val dayDt: LocalDate?,
    val updateDateTime: LocalDateTime?,
    val coveringPercent: Double?,
    val targetRange: TargetRange
)
