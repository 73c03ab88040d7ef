/*
 * Retrofit declarations for searching and reading a pallet's contents within a reclamation. Every
 * path is built from the reclamation id and the pallet id, and all calls are suspend functions, so
 * they must run from a coroutine. The position lists fetched here are what the entity mapper turns
 * into stored rows, and box lookups filter by box number through a query parameter.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PalletDetailsApi {

    // Поиск позиции в паллете
    @POST("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/item-searches")
    suspend fun searchPosition(
        @Path("reclamationId") incomingId: String?,
        @Path("palletId") palletId: Long,
        @Body body: SearchPositionRequest
    ): List<SearchPositionResponse>

    // Получение информации о коробке с акцизной маркой
    @GET("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/boxes")
    suspend fun getBoxDetails(
        @Path("reclamationId") incomingId: String,
        @Path("palletId") palletId: Long,
        @Query("boxNumber") number: String
    ): List<BoxResponse>

    // Получение позиций в паллете
    @GET("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions")
    suspend fun getPalletDetails(
        @Path("reclamationId") incomingId: String,
        @Path("palletId") palletId: Long
    ): List<PositionResponse>
}
