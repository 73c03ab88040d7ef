/*
 * Declares the suspending call that fetches the 5P widget response for one store's SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.api

import ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.model.FivePWidgetResponse

interface FivePWidgetApi {
    suspend fun getFivePWidgetResponse(sapCode: String): FivePWidgetResponse
}
