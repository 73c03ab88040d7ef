/*
 * Declares the Retrofit endpoints for seal actions: a filtered list, the details of one action by
 * id, creation of issue, install, remove and dc-install actions, and a photo upload. Each method
 * is a suspend call that the caller awaits, and methods returning a body surface non-2xx replies
 * as exceptions. The install and remove variants share one request body, while issue takes its
 * own.
 */
package ru.x5.mrm.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.mrm.data.api.request.SealActionIssueRequest
import ru.x5.mrm.data.api.request.SealActionRemoveInstallRequest
import ru.x5.mrm.data.api.request.SealPhotosExtraDataRequest
import ru.x5.mrm.data.api.response.SealActionCreationResponse
import ru.x5.mrm.data.api.response.SealActionDetailsResponse
import ru.x5.mrm.data.api.response.SealActionResponse
import ru.x5.mrm.domain.photo.SendPhotosRequest
import ru.x5.mrm.domain.photo.SendPhotosResponse

interface SealingApi {
    /**
     * Retrofit drops any null argument from the query string, so each filter is optional. The list
     * of action types is sent as a repeated action_types parameter, one per element.
     */
    @GET("api/seals/actions")
    suspend fun fetchSealActions(
        @Query("action_types") actionTypes: List<String>?,
        @Query("seal_number") sealNumber: String?,
        @Query("accompanying_sheet_number") accompanyingSheetNumber: String?,
        @Query("created_at_lte") createdAtLess: String?,
        @Query("created_at_gte") createdAtGreater: String?
    ): List<SealActionResponse>

    @GET("api/seals/actions/{actionId}")
    suspend fun fetchSealActionDetails(@Path("actionId") actionId: String): SealActionDetailsResponse

    @POST("api/seals/actions/issue/")
    suspend fun createIssueAction(@Body request: SealActionIssueRequest): SealActionCreationResponse

    @POST("api/seals/actions/install/")
    suspend fun createInstallAction(@Body request: SealActionRemoveInstallRequest): SealActionCreationResponse

    @POST("api/seals/actions/install_v2/")
    suspend fun createInstallV2Action(@Body request: SealActionRemoveInstallRequest): SealActionCreationResponse

    /**
     * This returns the raw Response instead of a body, so a non-2xx status reaches the caller
     * rather than being thrown.
     */
    @POST("api/seals/actions/dc_install/")
    suspend fun createDcInstallAction(@Body request: SealActionRemoveInstallRequest): Response<Unit>

    @POST("api/seals/actions/remove/")
    suspend fun createRemoveAction(@Body request: SealActionRemoveInstallRequest): SealActionCreationResponse

    @POST("api/seals/actions/remove_v2/")
    suspend fun createRemoveV2Action(@Body request: SealActionRemoveInstallRequest): SealActionCreationResponse

    @POST("mrm-photoloader/photostacks/")
    suspend fun sendPhotos(@Body request: SendPhotosRequest<SealPhotosExtraDataRequest>): SendPhotosResponse
}
