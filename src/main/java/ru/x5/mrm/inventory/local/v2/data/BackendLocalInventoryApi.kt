/*
 * Declares the Retrofit suspend calls to the backend service for one local inventory, chosen by
 * `inventoryId`. The calls finish its counting, read each employee's status and post a status
 * change.
 */
package ru.x5.mrm.inventory.local.v2.data

import ru.x5.mrm.inventory.local.v2.data.model.api.backend.LocalInventoryChangeEmployeeStatusRequest
import ru.x5.mrm.inventory.local.v2.data.model.api.backend.LocalInventoryChangedEmployeeStatusResponse
import ru.x5.mrm.inventory.local.v2.data.model.api.backend.LocalInventoryEmployeeStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BackendLocalInventoryApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. The function returns Unit, so any response body is ignored.
     */
    @POST("/api/local-inventory/{inventoryId}/finish-counting/")
    suspend fun finishLocalInventoryCounting(
        @Path("inventoryId") inventoryId: Long,
    )

    /**
     * With no leading slash, this path is appended to the base URL's path, unlike both POST calls.
     */
    @GET("api/local-inventory/{inventoryId}/employee-statuses/")
    suspend fun getLocalInventoryEmployeeStatuses(
        @Path("inventoryId") inventoryId: Long,
    ): List<LocalInventoryEmployeeStatusResponse>

    @POST("/api/local-inventory/{inventoryId}/employee-statuses/change-status/")
    suspend fun changeLocalInventoryEmployeeStatus(
        @Path("inventoryId") inventoryId: Long,
        @Body request: LocalInventoryChangeEmployeeStatusRequest,
    ): LocalInventoryChangedEmployeeStatusResponse
}
