/*
 * Declares the source of widget data, fetched for an optional sap value that defaults to null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetItem

interface RtoDailyTS5Repository {
    suspend fun getWidgetInfo(sap: String? = null): RtoDailyTS5WidgetItem
}
