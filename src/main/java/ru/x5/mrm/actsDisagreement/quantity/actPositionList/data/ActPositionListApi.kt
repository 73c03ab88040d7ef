/*
 * Retrofit endpoint that fetches one reclamation's positions. The act id fills the reclamationId
 * path segment.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.data

import retrofit2.http.GET
import retrofit2.http.Path

interface ActPositionListApi {
    @GET("api/incomings/reclamations/{reclamationId}/positions")
    suspend fun getPositionList(@Path("reclamationId") actId: Long): List<ActPositionResponse>
}
