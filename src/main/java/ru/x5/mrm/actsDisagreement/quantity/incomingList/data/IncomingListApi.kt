/*
 * Retrofit endpoint fetching reclamation incomings by status and type.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.data

import retrofit2.http.GET
import retrofit2.http.Query
import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementResponse

interface IncomingListApi {

    /**
     * Each status becomes a repeated query parameter, and type defaults to QUANTITY.
     */
    @GET("api/incomings/reclamations")
    suspend fun getIncomingList(
        @Query("statuses") statuses: Array<String>,
        @Query("type") type: String = "QUANTITY",
    ): List<ActDisagreementResponse>

}
