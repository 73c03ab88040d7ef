/*
 * Wraps two numbers as the start and end of a domain TargetRange, in the order given.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.TargetRange

object TargetRangeMapper {
    fun invoke(start: Double, end: Double) = TargetRange(
        start = start,
        end = end
    )
}
