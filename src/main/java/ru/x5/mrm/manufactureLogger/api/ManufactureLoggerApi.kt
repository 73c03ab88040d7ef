/*
 * Declares the Retrofit endpoint that POSTs one manufacture log entry as the request body.
 */
package ru.x5.mrm.manufactureLogger.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.x5.mrm.manufactureLogger.api.model.ManufactureLoggerEntry

interface ManufactureLoggerApi {

    /**
     * The relative path is resolved against the Retrofit base URL.
     */
    @POST("mrm-logger-receiver/api/manufacture/log")
    suspend fun send(
        @Body entries: ManufactureLoggerEntry
    )
}
