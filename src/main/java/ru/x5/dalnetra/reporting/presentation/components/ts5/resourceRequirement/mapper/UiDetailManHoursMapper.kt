/*
 * Turns a domain ManHours record into the four display strings of UiDetailManHours for the
 * detailed resource view. UiResourceDetailsMapper calls it.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ManHours
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiDetailManHours

object UiDetailManHoursMapper {
    operator fun invoke(domain: ManHours): UiDetailManHours =
        with(domain) {
            // Each nullable count goes through toInt before toUi, so a null field reaches toUi as
            // null instead of failing. The domain field hoursNextMouth feeds inNextMonth.
            UiDetailManHours(
                fact = fact?.toInt().toUi(),
                target = target?.toInt().toUi(),
                inNextMonth = hoursNextMouth?.toInt().toUi(),
                scheduledInventoryHours = scheduledInventoryHours?.toInt().toUi()
            )
        }
}
