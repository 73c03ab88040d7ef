/*
 * Declares the badge print endpoint as a suspending Retrofit call.
 */
package ru.x5.print.qr.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.x5.mrm.gk.model.badge.PrintBadgeRequestItem

interface QrApi {

    /**
     * Because the call returns a Response, HTTP error statuses come back inside it instead of as
     * an exception.
     */
    @POST("/api/badges/print")
    suspend fun printBadge(
        @Body body: List<PrintBadgeRequestItem>
    ): Response<Unit>

}
