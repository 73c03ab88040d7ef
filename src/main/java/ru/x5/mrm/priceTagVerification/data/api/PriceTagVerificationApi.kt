/*
 * Retrofit endpoint that POSTs a whole list of verification items as one JSON body and returns no
 * value.
 */
package ru.x5.mrm.priceTagVerification.data.api

import retrofit2.http.Body
import retrofit2.http.POST

interface PriceTagVerificationApi {

    @POST("mrm-logger-receiver/api/verification/log")
    suspend fun verificationLogItems(@Body itemRequestBodies: List<VerificationItemRequest>)

}
