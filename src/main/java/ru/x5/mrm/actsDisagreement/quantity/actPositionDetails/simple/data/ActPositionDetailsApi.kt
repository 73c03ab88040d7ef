/*
 * Retrofit endpoints for reading, searching, saving and updating positions on a pallet of a
 * reclamation, and for attaching or detaching a tobacco CIS code on a position. Every call is
 * scoped by a reclamation id and a pallet id. Reads, searches and CIS calls use the reclamations
 * path, while save and update use the quantity-reclamations path. Save and update throw on a
 * non-2xx status, whereas the CIS calls return the raw Response for the caller to inspect.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionDetailsResponse
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSaveRequest
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSearchRequest
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSearchResponse
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionUpdateRequest
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.BindPositionCisRequest

interface ActPositionDetailsApi {

    /**
     * The incomingId argument fills the reclamationId segment; Retrofit rejects a null path value
     * before sending.
     */
    @GET("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}")
    suspend fun getPosition(
        @Path("reclamationId") incomingId: String?,
        @Path("palletId") palletId: Long,
        @Path("positionId") positionId: String?
    ): ActPositionDetailsResponse

    /**
     * Sends a batch of new positions in one request and returns no body.
     */
    @POST("api/incomings/quantity-reclamations/{reclamationId}/pallets/{palletId}/positions")
    suspend fun savePosition(
        @Path("reclamationId") incomingId: String?,
        @Path("palletId") palletId: Long,
        @Body body: List<ActPositionSaveRequest>
    )

    /**
     * Partial update of a batch of positions on the same pallet.
     */
    @PATCH("api/incomings/quantity-reclamations/{reclamationId}/pallets/{palletId}/positions")
    suspend fun updatePosition(
        @Path("reclamationId") incomingId: String?,
        @Path("palletId") palletId: Long,
        @Body body: List<ActPositionUpdateRequest>
    )

    /**
     * Returns every match as a list rather than a single position.
     */
    @POST("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/item-searches")
    suspend fun searchPosition(
        @Path("reclamationId") incomingId: String?,
        @Path("palletId") palletId: Long,
        @Body body: ActPositionSearchRequest
    ): List<ActPositionSearchResponse>


    /**
     * Response<Unit> lets the caller check the status code instead of catching an HTTP exception.
     */
    @POST("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}/tobacco-cises")
    suspend fun bindCis(
        @Path("reclamationId") reclamationId: String?,
        @Path("palletId") palletId: Long,
        @Path("positionId") positionId: String?,
        @Body request: BindPositionCisRequest
    ): Response<Unit>

    /**
     * The CIS to remove goes in the tobaccoCis query parameter; a null value leaves the parameter
     * out.
     */
    @DELETE("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}/tobacco-cises")
    suspend fun unbindCis(
        @Path("reclamationId") reclamationId: String?,
        @Path("palletId") palletId: Long,
        @Path("positionId") positionId: String?,
        @Query("tobaccoCis") cis: String?
    ): Response<Unit>
}
