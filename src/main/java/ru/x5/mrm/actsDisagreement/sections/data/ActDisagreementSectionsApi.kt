/*
 * Retrofit endpoint returning section document counts. Each status is sent as a repeated statuses
 * query parameter.
 */
package ru.x5.mrm.actsDisagreement.sections.data

import retrofit2.http.GET
import retrofit2.http.Query

interface ActDisagreementSectionsApi {
    @GET("api/incomings/reclamations/information")
    suspend fun getActsCounts(
        @Query("statuses") statuses: Array<String>
    ): ActDisagreementSectionsResponse
}
