/*
 * Retrofit endpoint that posts a file and a printer name as one multipart request for printing.
 */
package ru.x5.mrm.print.attachment.data

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AttachmentApi {
    @Multipart
    @POST("api/printers/print")
    suspend fun printDocSuspend(
        @Part("printer") printer: RequestBody,
        @Part file: MultipartBody.Part
    )
}
