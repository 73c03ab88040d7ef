/*
 * Declares a Retrofit PATCH call that updates one box of a pallet position in a reclamation,
 * sending a BoxRequest and returning the resulting BoxResponse.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.BoxResponse

interface ActAlcoholPackageApi {

    @PATCH("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}/boxes/{boxId}")
    suspend fun updateBox(
        @Path("reclamationId") actId: String?,
        @Path("palletId") palletId: Long,
        @Path("positionId") positionId: String?,
        @Path("boxId") boxId: Int,
        @Body request: BoxRequest
    ): BoxResponse
}
