/*
 * Declares two Retrofit calls: one reads the pallets of an incoming, the other adds a pallet, by
 * its number, to a reclamation.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PalletsListApi {
    /**
     * The incoming id fills the path slot named reclamationId, and the result type is the gk
     * model's PalletResponse rather than this package's.
     */
    @GET("api/incomings/{reclamationId}/pallets")
    suspend fun getPalletList(
        @Path("reclamationId")
        incomingId: Long
    ): List<ru.x5.mrm.gk.model.pallet.PalletResponse>

    @POST("api/incomings/reclamations/{reclamationId}/pallets")
    suspend fun addPalletToReclamation(
        @Path("reclamationId")
        reclamationId: String,
        @Body
        body: AddPalletToReclamationRequestBody,
    )
}
