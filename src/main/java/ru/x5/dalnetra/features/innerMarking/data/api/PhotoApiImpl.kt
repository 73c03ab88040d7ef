/*
 * Sends a list of PLU strings as the POST body to the relative photos path through the injected
 * client, then deserializes the reply into photo item responses.
 */
package ru.x5.dalnetra.features.innerMarking.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.features.innerMarking.data.model.GetPhotosItemResponse

@Deprecated("")
internal class PhotoApiImpl(
    private val backendPrivateClient: HttpClient,
) : PhotoApi {

    override suspend fun loadPhotos(pluList: List<String>): List<GetPhotosItemResponse> {
        return backendPrivateClient.post("api/photos/") {
            setBody(pluList)
        }.body()
    }

}
