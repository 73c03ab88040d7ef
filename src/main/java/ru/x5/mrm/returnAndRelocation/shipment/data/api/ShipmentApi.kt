/*
 * Retrofit declarations of the HTTP endpoints for shipments, their positions and each position's
 * bottling dates, CIS codes and alcohol stamps. Every method is a suspend function, so it must be
 * called from a coroutine. Each call is stateless: Retrofit builds the URL from the shipmentId and
 * positionId arguments, and relative paths resolve against the client's base URL. Methods that
 * return Response<Unit> hand the HTTP status to the caller. Methods with no return type or a model
 * return type surface a failed status as an exception instead.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.AddShipmentPositionAlcoholStampRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.AddShipmentPositionBottlingDateRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.AddShipmentPositionCisRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.UpdateShipmentPositionBottlingDateRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.UpdateShipmentPositionQuantityRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.UpdateShipmentPositionVeterinaryDatesRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.response.ShipmentPositionBottlingDateResponse
import ru.x5.mrm.returnAndRelocation.shipment.data.api.response.ShipmentPositionResponse
import ru.x5.mrm.returnAndRelocation.shipment.data.api.response.ShipmentResponse
import ru.x5.mrm.returnAndRelocation.shipment.data.api.response.ShipmentsResponse

interface ShipmentApi {

    /**
     * The released query parameter is always sent, so a call with no argument requests
     * released=false rather than leaving the filter out.
     */
    @GET("api/shipments/")
    suspend fun fetchShipments(
        @Query(value = "released") isReleased: Boolean = false
    ): ShipmentsResponse

    @GET("api/shipments/{shipmentId}/")
    suspend fun fetchShipment(
        @Path(value = "shipmentId") shipmentId: String
    ): ShipmentResponse

    /**
     * With no declared return type the response body is discarded, and Retrofit throws
     * HttpException on a non-2xx status, so callers need a try/catch rather than a status check.
     */
    @PUT("api/shipments/{shipmentId}/release/")
    suspend fun releaseShipment(@Path(value = "shipmentId") shipmentId: String)

    /**
     * The vehicle number travels as a query parameter, not in a body. Retrofit URL-encodes it.
     */
    @PUT("api/shipments/{shipmentId}/veterinary-certificates/request")
    suspend fun sendVeterinaryCertificatesRequest(
        @Path(value = "shipmentId") shipmentId: String,
        @Query(value = "vehicleNumber") vehicleNumber: String
    )

    /**
     * Response<Unit> does not throw on a non-2xx status, so the caller has to check isSuccessful
     * or code itself.
     */
    @PUT("api/shipments/{shipmentId}/finish/")
    suspend fun finishShipment(@Path(value = "shipmentId") shipmentId: String): Response<Unit>

    /**
     * The server's JSON array is deserialized directly into a list, with no wrapper object.
     */
    @GET("api/shipments/{shipmentId}/positions/")
    suspend fun fetchShipmentPositions(
        @Path(value = "shipmentId") shipmentId: String
    ): List<ShipmentPositionResponse>

    @GET("api/shipments/{shipmentId}/positions/{positionId}/")
    suspend fun fetchShipmentPosition(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String
    ): ShipmentPositionResponse

    @GET("api/shipments/{shipmentId}/positions/{positionId}/bottling-dates/")
    suspend fun fetchShipmentPositionBottlingDates(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String
    ): List<ShipmentPositionBottlingDateResponse>

    /**
     * This shares its path with the GET above: GET lists the bottling dates and POST adds one
     * described by the request body.
     */
    @POST("api/shipments/{shipmentId}/positions/{positionId}/bottling-dates/")
    suspend fun addShipmentPositionBottlingDate(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String,
        @Body request: AddShipmentPositionBottlingDateRequest
    ): Response<Unit>

    /**
     * Unlike shipmentId and positionId, the bottling date id is a Long. Retrofit converts it to
     * text in the path.
     */
    @PATCH("api/shipments/{shipmentId}/positions/{positionId}/bottling-dates/{bottlingDateId}/")
    suspend fun updateShipmentPositionBottlingDate(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String,
        @Path(value = "bottlingDateId") bottlingDateId: Long,
        @Body request: UpdateShipmentPositionBottlingDateRequest
    ): Response<Unit>

    // DELETE with a request body needs @HTTP with hasBody
    @HTTP(method = "DELETE", path = "api/shipments/{shipmentId}/positions/{positionId}/bottling-dates/", hasBody = true)
    suspend fun deleteShipmentPositionBottlingDate(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String,
        @Body bottlingDateIds: List<Long>
    ): Response<Unit>

    /**
     * The code is a path segment that Retrofit percent-encodes, so reserved characters in a code
     * cannot split or alter the path.
     */
    @DELETE("api/shipments/{shipmentId}/positions/{positionId}/cises/{cis}")
    suspend fun deleteShipmentPositionCis(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String,
        @Path(value = "cis") cis: String
    ): Response<Unit>

    /**
     * This targets the collection path with no code segment, rather than one code as the method
     * above does.
     */
    @DELETE("api/shipments/{shipmentId}/positions/{positionId}/cises")
    suspend fun deleteShipmentPositionCises(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String
    ): Response<Unit>

    /**
     * The stamp value is percent-encoded into the path like the CIS code above.
     */
    @DELETE("api/shipments/{shipmentId}/positions/{positionId}/alcohol-stamps/{alcoholStamp}")
    suspend fun deleteShipmentPositionAlcoholStamp(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String,
        @Path(value = "alcoholStamp") alcoholStamp: String
    ): Response<Unit>

    /**
     * This is the collection counterpart of the single-stamp delete above, with no stamp segment.
     */
    @DELETE("api/shipments/{shipmentId}/positions/{positionId}/alcohol-stamps")
    suspend fun deleteShipmentPositionAlcoholStamps(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String
    ): Response<Unit>

    /**
     * This is a PATCH on the position resource itself, carrying only the quantity request body.
     */
    @PATCH("api/shipments/{shipmentId}/positions/{positionId}/")
    suspend fun updateShipmentPositionQuantity(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String,
        @Body request: UpdateShipmentPositionQuantityRequest
    ): Response<Unit>

    /**
     * Veterinary dates go to their own sub-path instead of the position PATCH above.
     */
    @PATCH("api/shipments/{shipmentId}/positions/{positionId}/update-veterinary-certificate-dates/")
    suspend fun updateShipmentPositionVeterinaryDates(
        @Path(value = "shipmentId") shipmentId: String,
        @Path(value = "positionId") positionId: String,
        @Body request: UpdateShipmentPositionVeterinaryDatesRequest
    ): Response<Unit>

    /**
     * Adding sends the code in the JSON body, while the matching delete puts it in the path.
     */
    @POST("api/shipments/{shipmentId}/positions/{positionId}/cises")
    suspend fun addShipmentPositionCis(
        @Path("shipmentId") shipmentId: String,
        @Path("positionId") positionId: String,
        @Body request: AddShipmentPositionCisRequest
    ): Response<Unit>

    @POST("api/shipments/{shipmentId}/positions/{positionId}/alcohol-stamps")
    suspend fun addShipmentPositionAlcoholStamp(
        @Path("shipmentId") shipmentId: String,
        @Path("positionId") positionId: String,
        @Body request: AddShipmentPositionAlcoholStampRequest
    ): Response<Unit>

    /**
     * Nothing is returned, so a failed status arrives as an exception, as with the other Unit
     * methods.
     */
    @PUT("api/shipments/{shipmentId}/confirm-marking/")
    suspend fun confirmMarking(@Path("shipmentId") shipmentId: String)

    @PUT("api/shipments/{shipmentId}/confirm-egais/")
    suspend fun confirmEgais(@Path("shipmentId") shipmentId: String)
}
