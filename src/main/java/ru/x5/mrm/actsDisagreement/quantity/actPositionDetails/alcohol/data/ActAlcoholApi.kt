/*
 * Retrofit endpoints for excise stamps on a pallet inside a reclamation: checking one stamp,
 * adding one stamp, and adding a list of stamps, each sent as a POST body.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ActAlcoholApi {

    /**
     * It has no return type, so the call reports success only by returning; a rejected stamp
     * surfaces as a thrown exception.
     */
    @POST("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/alcohol-sets/validate-stamp")
    suspend fun validateStamp(
        @Path("reclamationId") actId: String,
        @Path("palletId") palletId: Long,
        @Body request: StampRequest,
    )

    @POST("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/excise-stamps/found")
    suspend fun addStamp(
        @Path("reclamationId") actId: String,
        @Path("palletId") palletId: Long,
        @Body request: StampRequest,
    ): StampResponse

    @POST("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/alcohol-sets/found")
    suspend fun addStampList(
        @Path("reclamationId") actId: String,
        @Path("palletId") palletId: Long,
        @Body request: StampListRequest,
    ): StampListResponse
}
