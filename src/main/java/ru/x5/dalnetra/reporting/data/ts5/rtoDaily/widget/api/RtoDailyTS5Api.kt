/*
 * Declares the request that loads a store's daily widget data by SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.api

import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.model.RtoDailyTS5Response

interface RtoDailyTS5Api {
    suspend fun getWidgetInfo(sapCode: String): RtoDailyTS5Response
}
