/*
 * Declares the HTTP PUT that marks a task done by its id.
 */
package ru.x5.mrm.qualityFreshFrov.data

import retrofit2.http.PUT
import retrofit2.http.Path

interface QualityFreshFrovApi {
    @PUT("api/tasks/{taskId}/done")
    suspend fun completeTask(@Path("taskId") taskId: Long)
}
