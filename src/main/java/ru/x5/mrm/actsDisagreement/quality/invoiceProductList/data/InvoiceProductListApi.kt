/*
 * Retrofit endpoint that returns an incoming's pallet positions as a flat list of product rows,
 * each carrying its pallet id and number.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InvoiceProductListApi {

    @GET("api/incomings/{incomingId}/pallet-positions")
    suspend fun getPalletsList(
        @Path("incomingId") invoiceId: Long,
        @Query("filterContainsFrov") isFilterContainsFrov: Boolean
    ): List<InvoiceProductResponse>

}
