/*
 * Declares the suspend call that fetches one store's cafe production widget.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.api

import ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model.CafeProductionResponse

internal interface CafeProductionApi {
    suspend fun getWidget(sapCode: String): CafeProductionResponse
}
