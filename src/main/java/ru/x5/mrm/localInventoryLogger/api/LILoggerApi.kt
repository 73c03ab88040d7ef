/*
 * Retrofit call that posts a single local-inventory log entry as the JSON request body.
 */
package ru.x5.mrm.localInventoryLogger.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.x5.mrm.localInventoryLogger.api.model.LILoggerEntry

interface LILoggerApi {

    /**
     * Relative path, resolved against the Retrofit base URL; the function returns nothing.
     */
    @POST("mrm-logger-receiver/api/local-inventory/log")
    suspend fun send(
        @Body entries: LILoggerEntry,
    )
}
