/*
 * Holds nullable start and end bounds, either of which may be missing.
 */
package ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model

data class TargetRange(
    val start: Double?,
    val end: Double?
)
