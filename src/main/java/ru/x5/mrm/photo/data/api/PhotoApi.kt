/*
 * Posts a list of PLU codes and receives photo entries per item.
 */
package ru.x5.mrm.photo.data.api

import retrofit2.http.Body
import retrofit2.http.POST

interface PhotoApi {
    @POST("api/photos/")
    suspend fun loadPhotos(
        @Body pluList: List<String>
    ): List<GetPhotosItemResponse>
}
