/*
 * Maps the fact and target of a ManHours record to percentage-formatted RawFloat values for
 * UiManHours. UiResourceRequirementMapper calls it for the summary view.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ManHours
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiManHours

object UiManHoursMapper {
    operator fun invoke(domain: ManHours): UiManHours =
        with(domain) {
            // Only fact and target are carried over. A null value passes through ?.toFloat() as
            // null into toRawDataWithPercentage.
            UiManHours(
                fact = fact?.toFloat().toRawDataWithPercentage(),
                target = target?.toFloat().toRawDataWithPercentage()
            )
        }
}
