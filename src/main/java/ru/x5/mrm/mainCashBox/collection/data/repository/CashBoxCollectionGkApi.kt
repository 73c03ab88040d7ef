/*
 * Retrofit suspend endpoints for the main cash box: current collections, actual balance, printers,
 * and the collection lifecycle. The server paths call collections "encashments". A collection is
 * created by POST, updated by PUT with its id in the path, and closed by a further POST under that
 * same id.
 */
package ru.x5.mrm.mainCashBox.collection.data.repository

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.x5.mrm.mainCashBox.collection.data.model.CashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.data.model.CloseCashBoxCollectionRequest
import ru.x5.mrm.mainCashBox.collection.data.model.CloseCashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.data.model.NewCashBoxCollectionRequest
import ru.x5.mrm.mainCashBox.collection.data.model.NewCashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.data.model.PrinterResponse
import ru.x5.mrm.mainCashBox.collection.data.model.SaveCashBoxCollectionRequest

interface CashBoxCollectionGkApi {

    /**
     * The default of true asks for the current collection only, yet the reply is still a list.
     */
    @GET("api/main-cash/encashments")
    suspend fun getCurrentCollection(@Query("current") isCurrent: Boolean = true): List<CashBoxCollectionResponse>


    /**
     * The balance arrives as a bare JSON number and is read into a Long.
     */
    @GET("api/main-cash/balance/actual")
    suspend fun getActualBalance(): Long


    @GET("api/printers")
    suspend fun getPrinters(): List<PrinterResponse>


    @POST("api/main-cash/encashments")
    suspend fun createCashBoxCollection(
        @Body request: NewCashBoxCollectionRequest,
    ): NewCashBoxCollectionResponse

    /**
     * The id goes into the path and the amounts, bag, lock flag and device travel in the body.
     */
    @PUT("api/main-cash/encashments/{encashmentId}")
    suspend fun updateCashBoxCollection(
        @Path("encashmentId") collectionId: String,
        @Body body: SaveCashBoxCollectionRequest,
    ): CashBoxCollectionResponse

    /**
     * Closing answers with a list of responses rather than a single one.
     */
    @POST("api/main-cash/encashments/{encashmentId}/close")
    suspend fun closeCashBoxCollection(
        @Path("encashmentId") collectionId: String,
        @Body body: CloseCashBoxCollectionRequest,
    ): List<CloseCashBoxCollectionResponse>
}
