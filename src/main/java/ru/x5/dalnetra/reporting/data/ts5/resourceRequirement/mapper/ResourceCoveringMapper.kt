/*
 * Builds the domain ResourceCovering from its response, passing the dates and covering percent
 * through unchanged and handing the min and max bounds to TargetRangeMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ResourceCoveringResponse
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceCovering

object ResourceCoveringMapper {
    fun invoke(resourceCovering: ResourceCoveringResponse): ResourceCovering =
        ResourceCovering(
            dayDt = resourceCovering.dayDt,
            updateDateTime = resourceCovering.updateDate,
            coveringPercent = resourceCovering.covResPeqPercent,
            targetRange = TargetRangeMapper.invoke(start=resourceCovering.minValue ?: 0.0, end=resourceCovering.maxValue ?: 0.0)
        )
}
