/*
 * Declares the Retrofit endpoint that posts a photo stack with acceptance extra data and returns
 * the upload response.
 */
package ru.x5.mrm.acceptance.data.arrivalList

import retrofit2.http.Body
import retrofit2.http.POST
import ru.x5.mrm.domain.photo.SendPhotosRequest
import ru.x5.mrm.domain.photo.SendPhotosResponse

interface AcceptanceApi {
    @POST("mrm-photoloader/photostacks/")
    suspend fun sendPhotos(@Body request: SendPhotosRequest<AcceptanceExtraDataRequest>): SendPhotosResponse
}
