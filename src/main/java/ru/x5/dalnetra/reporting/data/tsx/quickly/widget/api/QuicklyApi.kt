/*
 * Contract for loading one store's QuicklyResponse, keyed by its SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.widget.api

import ru.x5.dalnetra.reporting.data.tsx.quickly.widget.model.QuicklyResponse

interface QuicklyApi {
    suspend fun getQuicklyResponse(sapCode: String): QuicklyResponse
}
