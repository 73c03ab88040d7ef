/*
 * Declares the suspending data source for the widget item; it returns a non-null item, so missing
 * data can only show as null fields.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoWidgetItem

interface ExpressDeliveryRtoRepository {
    suspend fun getWidgetInfo(): ExpressDeliveryRtoWidgetItem
}
