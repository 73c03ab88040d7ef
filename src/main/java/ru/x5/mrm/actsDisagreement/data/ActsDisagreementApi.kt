/*
 * Retrofit interface for the incomings and reclamations endpoints: it lists invoices and acts,
 * creates, reads, updates, releases and deletes acts, and manages their photo attachments. Every
 * method is a suspend function, so Retrofit runs the request off the caller's thread and throws on
 * network failure or a non-2xx status. An act is always addressed by its numeric id in the
 * reclamationId path segment, whatever the Kotlin parameter is called.
 */
package ru.x5.mrm.actsDisagreement.data

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import ru.x5.mrm.actsDisagreement.data.request.ActDisagreementDeleteRequest
import ru.x5.mrm.actsDisagreement.data.request.ActDisagreementDetailsUpdateRequest
import ru.x5.mrm.actsDisagreement.data.request.CreateActRequest
import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementAttachmentResponse
import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementDetailsResponse
import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementPositionResponse
import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementResponse
import ru.x5.mrm.actsDisagreement.data.response.InvoiceListResponse

interface ActsDisagreementApi {

    /**
     * Only releaseFromDateTime has no default, and its string is sent unchanged; the other
     * parameters default to archived, FROV-filtered invoices of type DC.
     */
    @GET("api/incomings")
    suspend fun getInvoiceList(
        @Query("archive") isArchive: Boolean = true,
        @Query("filterContainsFrov") isFrovable: Boolean = true,
        @Query("typeCode") type: String = "DC",
        @Query("releaseFromDateTime") releaseFromDateTime: String
    ): List<InvoiceListResponse>

    /**
     * In this multipart upload, the file travels in the part, while the attachment type code goes
     * in the query and defaults to PHOTO_REQUEST_ITEM.
     */
    @Multipart
    @POST("api/incomings/reclamations/{reclamationId}/attachments")
    suspend fun addAttachment(
        @Path("reclamationId") actId: Long,
        @Query("attachmentTypeCode") attachmentTypeCode: String = "PHOTO_REQUEST_ITEM",
        @Part filePart: MultipartBody.Part
    ): ActDisagreementAttachmentResponse

    /**
     * It returns nothing, so success shows only as the call completing without an exception.
     */
    @DELETE("api/incomings/reclamations/{reclamationId}/attachments/{attachmentId}")
    suspend fun deleteAttachment(
        @Path("reclamationId") actId: Long,
        @Path("attachmentId") attachmentId: Long
    )

    @POST("api/incomings/reclamations")
    suspend fun createAct(@Body request: CreateActRequest): ActDisagreementResponse

    /**
     * Retrofit sends each array element as its own repeated statuses parameter; for example, two
     * statuses give statuses=A&statuses=B. The defaults limit results to FROV positions of type
     * QUALITY.
     */
    @GET("api/incomings/reclamations")
    suspend fun getActDisagreementList(
        @Query("statuses") statuses: Array<String>,
        @Query("creationFromDate") creationFromDate: String,
        @Query("positionsType") positionsType: String = "FROV",
        @Query("type") type: String = "QUALITY"
    ): List<ActDisagreementResponse>

    @GET("api/incomings/reclamations/{reclamationId}/positions")
    suspend fun getActDisagreementPositions(@Path("reclamationId") actId: Long): List<ActDisagreementPositionResponse>

    @GET("api/incomings/reclamations/{reclamationId}/attachments")
    suspend fun getActDisagreementAttachments(@Path("reclamationId") actId: Long): List<ActDisagreementAttachmentResponse>

    @GET("api/incomings/reclamations/{reclamationId}/information")
    suspend fun getActDisagreementDetails(@Path("reclamationId") actId: Long): ActDisagreementDetailsResponse

    /**
     * The PATCH sends the given update body for the act's information.
     */
    @PATCH("api/incomings/reclamations/{reclamationId}/information")
    suspend fun updateActDisagreementDetails(
        @Path("reclamationId") actId: Long,
        @Body request: ActDisagreementDetailsUpdateRequest
    )

    /**
     * Deletion is sent as a PATCH on the act itself rather than an HTTP DELETE. The body defaults
     * to a freshly built ActDisagreementDeleteRequest, so callers usually pass only the id.
     */
    @PATCH("api/incomings/reclamations/{reclamationId}")
    suspend fun deleteActDisagreement(
        @Path("reclamationId") actId: Long,
        @Body request: ActDisagreementDeleteRequest = ActDisagreementDeleteRequest()
    )

    /**
     * This is a PUT with no body on the act's release path.
     */
    @PUT("api/incomings/reclamations/{reclamationId}/release")
    suspend fun updateActDisagreementStatus(@Path("reclamationId") actId: Long)
}
