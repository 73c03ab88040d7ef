/*
 * Builds the summary resource-requirement view model from a covering record and its man-hours. The
 * target range is delegated to UiTargetRangeMapper and the hours to UiManHoursMapper.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.analytics.common.noData.toUiDate
import ru.x5.dalnetra.analytics.common.noData.toUiName
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ManHours
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceCovering
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceRequirement

object UiResourceRequirementMapper {
    /**
     * Unlike the details mapper, this one shows only the date part of updateDateTime and turns
     * coveringPercent into a RawFloat. A null updateDateTime or percent is passed on as null
     * through the safe calls.
     */
    operator fun invoke(resourceCovering: ResourceCovering, manHours: ManHours): UiResourceRequirement =
        UiResourceRequirement(
            month = resourceCovering.dayDt.toUiName(),
            updateDate = resourceCovering.updateDateTime?.date.toUiDate(),
            coveringPercent = resourceCovering.coveringPercent?.toFloat().toRawDataWithPercentage(),
            targetRange = UiTargetRangeMapper(resourceCovering.targetRange),
            manHours = UiManHoursMapper(manHours)
        )
}
