/*
 * Assembles the detailed resource view model from a covering record, its man-hours and its
 * parameter list. Month, update time and covering percent come from the covering record. Hours are
 * mapped through UiDetailManHoursMapper and parameters through UiResourceParametersMapper.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.analytics.common.isGreaterOrEqualTo
import ru.x5.dalnetra.analytics.common.isLowerOrEqualTo
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiName
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ManHours
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceCovering
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceParameter
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceDetails

object UiResourceDetailsMapper {
    /**
     * isPercentNormal is true only when coveringPercent lies inside targetRange, inclusive at both
     * ends: with a range of 90 to 110, both 90 and 110 count as normal, but 89 does not. How a
     * null percent or bound compares is decided by isGreaterOrEqualTo and isLowerOrEqualTo.
     */
    operator fun invoke(
        resourceCovering: ResourceCovering,
        manHours: ManHours,
        resourceParameter: List<ResourceParameter>
    ) = UiResourceDetails(
        month = resourceCovering.dayDt.toUiName(),
        updateDate = resourceCovering.updateDateTime.toUiWithTime(),
        coveringPercent = resourceCovering.coveringPercent.toUi(),
        isPercentNormal = resourceCovering.coveringPercent.isGreaterOrEqualTo(resourceCovering.targetRange.start) &&
                resourceCovering.coveringPercent.isLowerOrEqualTo(resourceCovering.targetRange.end),
        manHours = UiDetailManHoursMapper(manHours),
        parameters = UiResourceParametersMapper(resourceParameter)
    )

}
