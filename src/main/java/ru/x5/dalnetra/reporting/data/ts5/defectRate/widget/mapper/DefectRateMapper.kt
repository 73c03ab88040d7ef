/*
 * Turns a decoded defect-rate response into the domain widget item, copying each value unchanged
 * except the integer hot-line flag, which becomes a Boolean.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.mapper

import ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.model.DefectRateResponse
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.model.DefectRateWidgetItem

/**
 * As an object that is itself a function type, it can be passed straight to map or any other
 * caller expecting a response-to-item function.
 */
object DefectRateMapper : (DefectRateResponse) -> DefectRateWidgetItem {
    override fun invoke(response: DefectRateResponse): DefectRateWidgetItem {
        // Only 0 makes the flag false; 1, any other number or null makes it true.
        return DefectRateWidgetItem(
            actualDate = response.actualDate,
            defectRate = response.defectRate,
            cycleTime = response.cycleTime,
            hotLinePrc = response.hotLinePrc,
            // A missing flag counts as set
            hotLinePrcFlag = response.hotLinePrcFlag != 0,
            waitingTime = response.waitingTime,
            collectionTime = response.collectionTime,
            orderRating = response.orderRating,
            updatedAt = response.updatedAt
        )
    }
}
