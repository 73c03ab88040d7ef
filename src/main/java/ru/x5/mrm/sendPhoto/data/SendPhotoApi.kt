/*
 * Retrofit declaration of the upload endpoint: the request is serialized as the POST body, and the
 * parsed SendPhotosResponse is returned.
 */
package ru.x5.mrm.sendPhoto.data

import retrofit2.http.Body
import retrofit2.http.POST

import ru.x5.mrm.domain.photo.SendPhotosRequest
import ru.x5.mrm.domain.photo.SendPhotosResponse
import ru.x5.mrm.sendPhoto.data.model.SuppliesExtraDataRequest

interface SendPhotoApi {
    @POST("mrm-photoloader/photostacks/")
    suspend fun sendPhotos(@Body request: SendPhotosRequest<SuppliesExtraDataRequest>): SendPhotosResponse
}
