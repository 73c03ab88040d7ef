/*
 * Declares suspending calls that fetch processes and update the favorite order, both returning
 * process responses.
 */
package ru.x5.dalnetra.features.allprocesses.data.api

import ru.x5.dalnetra.features.allprocesses.data.api.request.UnaMigrationFavoriteProcessOrderRequest
import ru.x5.dalnetra.features.allprocesses.data.api.response.UnaMigrationProcessResponse

interface UnaMigrationProcessesApi {

    /**
     * Callers that omit primaryOnly pass false.
     */
    suspend fun fetchAll(primaryOnly: Boolean = false): List<UnaMigrationProcessResponse>

    suspend fun updateFavoriteOrder(request: List<UnaMigrationFavoriteProcessOrderRequest>): List<UnaMigrationProcessResponse>
}
