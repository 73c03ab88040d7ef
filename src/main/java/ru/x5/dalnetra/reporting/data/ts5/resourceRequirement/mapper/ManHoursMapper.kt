/*
 * Copies a man-hours response into the domain ManHours model field by field: mastered hours become
 * the fact and month hours become the target.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ManHoursResponse
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ManHours

object ManHoursMapper {
    fun invoke(data: ManHoursResponse) = ManHours(
        fact = data.masteredHours,
        target = data.hoursInMonth,
        hoursNextMouth = data.hoursInNextMonth,
        scheduledInventoryHours = data.planHours
    )
}
