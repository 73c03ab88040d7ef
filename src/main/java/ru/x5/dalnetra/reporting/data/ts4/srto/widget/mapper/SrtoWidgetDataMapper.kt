/*
 * Converts an SRTO widget network response into the domain model, passing month name, fact percent
 * and update time through unchanged and rounding the two numeric values to whole numbers.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.widget.mapper

import kotlin.math.roundToInt

import ru.x5.dalnetra.reporting.data.ts4.srto.widget.api.SrtoWidgetResponce
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.model.SrtoWidgetDomainModel

object SrtoWidgetDataMapper: (SrtoWidgetResponce) -> SrtoWidgetDomainModel {
    override fun invoke(responce: SrtoWidgetResponce): SrtoWidgetDomainModel = with(responce) {
        return@with SrtoWidgetDomainModel(
            monthName = monthName,
            avgRto = avgRto?.roundToInt(),
            plan = plan?.roundToInt(),
            factPercent = factPercent,
            updatedAt = updatedAt,
        )
    }
}
