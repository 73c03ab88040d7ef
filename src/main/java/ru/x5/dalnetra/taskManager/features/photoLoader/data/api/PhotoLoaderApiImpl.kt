/*
 * Uploads photo stacks by POSTing a PhotoLoaderRequest through the injected HttpClient and reading
 * the reply as a PhotoLoaderResponse. The two methods differ only in their path, one unversioned
 * and one under v2, so the caller picks the backend version by choosing which method to call.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import ru.x5.dalnetra.taskManager.features.photoLoader.data.model.PhotoLoaderRequest
import ru.x5.dalnetra.taskManager.features.photoLoader.data.model.PhotoLoaderResponse

class PhotoLoaderApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : PhotoLoaderApi {

    override suspend fun uploadPhotos(request: PhotoLoaderRequest): PhotoLoaderResponse {
        val response = backendPrivateHttpClient.post {
            method = HttpMethod.Post
            url("aura-photoloader/photostacks/")
            setBody(request)
        }

        // body() takes its target type from the function's return type, so the reply is converted
        // into a PhotoLoaderResponse here.
        return response.body()
    }

    override suspend fun uploadPhotosV2(request: PhotoLoaderRequest): PhotoLoaderResponse {
        val response = backendPrivateHttpClient.post {
            method = HttpMethod.Post
            url("aura-photoloader/v2/photostacks/")
            setBody(request)
        }

        return response.body()
    }
}
