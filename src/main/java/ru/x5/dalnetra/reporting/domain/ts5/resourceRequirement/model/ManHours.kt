/*
 * Holds four nullable hour figures, and any of them may be absent.
 */
package ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model

data class ManHours(
    val fact: Double?,
    val target: Double?,
    val hoursNextMouth: Double?,
    val scheduledInventoryHours: Double?
)
