/*
 * Declares the suspending call that loads cooking widget data for one store by its SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.api

import ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.model.CookingWidgetTSXResponse

interface CookingWidgetTSXApi {
    suspend fun getWidgetInfo(sapCode: String): CookingWidgetTSXResponse
}
