package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.CreateWriteOffFromGoodsInfoRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffRequestBody

// Sends write-off requests over the private GK HTTP client: posts a write-off document or a
// write-off created from goods info, and reads the document response from each.
internal class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient
) : WriteOffApi {

    /**
     * The path has no host or leading slash, so the request's final address depends on the base
     * URL set up for privateGkHttpClient.
     */
    override suspend fun createWriteOffDocument(request: WriteOffRequestBody): WriteOffDocumentResponse {
        return privateGkHttpClient.post("api/write-offs") {
            setBody(request)
        }.body()
    }

    /**
     * Posts to the same path as createWriteOffDocument; the two calls differ only in the request
     * body type sent.
     */
    override suspend fun createWriteOffFromGoodsInfo(request: CreateWriteOffFromGoodsInfoRequest): WriteOffDocumentResponse {
        return privateGkHttpClient.post("api/write-offs") {
            setBody(request)
        }.body()
    }
}
