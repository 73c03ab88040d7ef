/*
 * Converts a domain TargetRange into a UiTargetRange with non-null float bounds.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.TargetRange
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiTargetRange

object UiTargetRangeMapper {
    /**
     * A missing bound becomes 0f, so a null start and a null end give the range 0 to 0.
     */
    operator fun invoke(domain: TargetRange): UiTargetRange =
        UiTargetRange(
            start = domain.start?.toFloat() ?: 0f,
            end = domain.end?.toFloat() ?: 0f,
        )
}
