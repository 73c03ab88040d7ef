/*
 * Retrofit calls for one reclamation, addressed by id: one GET fetches its pallets with position
 * counts, and two PUT calls finish it or release it.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface IncomingDetailsApi {

    /**
     * The argument named incomingId fills the reclamationId path segment.
     */
    @GET("api/incomings/reclamations/{reclamationId}/pallets")
    suspend fun getPalletList(
        @Path("reclamationId") incomingId: Long
    ): List<PalletWithCountPositionResponse>

    @PUT("api/incomings/reclamations/{reclamationId}/finish")
    suspend fun completeDisagreementAct(
        @Path("reclamationId") incomingId: Long
    )

    @PUT("api/incomings/reclamations/{reclamationId}/release")
    suspend fun releaseDisagreementAct(
        @Path("reclamationId") incomingId: Long
    )
}
