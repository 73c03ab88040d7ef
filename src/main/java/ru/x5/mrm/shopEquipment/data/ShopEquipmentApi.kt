/*
 * Retrofit suspend calls that list equipment, fetch one item's detail, and start a new check by
 * id.
 */
package ru.x5.mrm.shopEquipment.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ShopEquipmentApi {

    @GET("/api/dto/")
    suspend fun getEquipmentList(): List<EquipmentResponse>

    /**
     * Wrapped in Response so callers can read the HTTP status, since there is no body to decode.
     */
    @POST("/api/dto/{id}/new_task/")
    suspend fun createNewCheck(@Path("id") id: String): Response<Unit>

    @GET("/api/dto/{id}/")
    suspend fun getEquipmentDetail(@Path("id") id: String): EquipmentDetailResponse
}
