package ru.x5.dalnetra.reporting.data.tsx.losses.widget.api

import ru.x5.dalnetra.reporting.data.tsx.losses.widget.model.LossesResponse

/**
 * Data Model API для получения потерь
 *
 */
interface LossesApi {
    /**
     * Loss totals for the store with the given SAP code.
     */
    suspend fun getLosses(sapCode: String): LossesResponse
}
