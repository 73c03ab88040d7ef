/*
 * Maps each task operation onto one HTTP call under api/tasks/{id}/ through the injected Ktor
 * client, sending any request object as the body and having body() deserialize the reply into the
 * method's return type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class OldPriceApiImpl(
    private val privateGkHttpClient: HttpClient,
) : OldPriceApi {

    /**
     * The path carries no host, so which server is reached depends on how the injected client is
     * configured.
     */
    override suspend fun getOldPrice(id: String): OldPriceResponse {
        val urlString = "api/tasks/${id}/"
        return privateGkHttpClient.get(urlString).body()
    }

    override suspend fun updateTaskState(
        id: String,
        stateRequestBody: UpdateStateRequestBody,
    ): ChangeStateResponse {
        // Unlike the item calls, a state change replies with a ChangeStateResponse rather than the
        // task's OldPriceResponse.
        val urlString = "api/tasks/${id}/state/"
        return privateGkHttpClient.patch(urlString) {
            setBody(stateRequestBody)
        }.body()
    }

    override suspend fun addItems(
        id: String,
        requestBody: List<AddItemRequestBody>,
    ): OldPriceResponse {
        // Uses the same items path as updateItems, told apart only by POST here versus PATCH
        // there.
        val urlString = "api/tasks/${id}/items/"
        return privateGkHttpClient.post(urlString) {
            setBody(requestBody)
        }.body()
    }

    override suspend fun updateItems(
        id: String,
        requestBody: List<UpdateItemStatusRequestBody>,
    ): OldPriceResponse {
        val urlString = "api/tasks/${id}/items/"
        return privateGkHttpClient.patch(urlString) {
            setBody(requestBody)
        }.body()
    }

}
