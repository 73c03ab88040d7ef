/*
 * Implements the request-mark HTTP API on the Ktor client held by BaseApiImpl, sending GET or POST
 * requests to URLs built by RequestMarkApi.Urls. Most reads go through getResponse and most writes
 * through postResponse, and both apply the base class's setup with query pairs before sending. The
 * problem-stamp write-off and the picture download call the client directly. Ktor's body() turns
 * each response into the caller's declared return type.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkKindResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkTypeResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.MarkDataMatrixResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.PrintRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkFilterInfoResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkListResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkWriteOffResponse
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter

internal class RequestMarkApiImpl(
    gkClient: HttpClient
) : BaseApiImpl(gkClient), RequestMarkApi {

    /**
     * The return type is nullable, so a 204 from getResponse reaches the caller as null.
     */
    override suspend fun getRequestMarkList(
        filter: RequestMarkFilter
    ): RequestMarkListResponse? = getResponse(
        RequestMarkApi.Urls.requestMarks(),
        filter.toRequestMarkQueries()
    )

    override suspend fun getMarkKinds(): List<ExciseMarkKindResponse> = getResponse(
        RequestMarkApi.Urls.markKinds()
    )

    /**
     * The kind is split into its code and both its isNew and isOld flags, and each is sent as a
     * separate query pair next to the article.
     */
    override suspend fun getMarkTypes(
        kind: ExciseMarkKind,
        article: String,
    ): List<ExciseMarkTypeResponse> = getResponse(
        RequestMarkApi.Urls.markTypes(),
        listOf("code" to kind.code, "isNew" to kind.isNew, "isOld" to kind.isOld, "article" to article)
    )

    override suspend fun parseDataMatrix(
        dataMatrix: String,
        article: String,
    ): MarkDataMatrixResponse = getResponse(
        RequestMarkApi.Urls.exciseStamps(),
        listOf("dataMatrix" to dataMatrix, "article" to article)
    )

    override suspend fun postMarkRequest(request: ExciseMarkRequest): Unit = postResponse(
        RequestMarkApi.Urls.requestMarks(), body = request
    )

    override suspend fun getRequestMarkFilterInfo(): RequestMarkFilterInfoResponse = getResponse(
        RequestMarkApi.Urls.filterInfo()
    )

    /**
     * The data matrix goes into the URL path through markPrint, and the printer info is sent as
     * the request body.
     */
    override suspend fun postMarkPrint(dataMatrix: String, printerName: PrintRequest): Unit = postResponse(
        url = RequestMarkApi.Urls.markPrint(dataMatrix),
        body = printerName
    )

    override suspend fun postProblemStampsToWriteOff(): RequestMarkWriteOffResponse =
        gkClient.post(RequestMarkApi.Urls.problemStampsWriteOff()) {
            // Setup runs with no query pairs, and no body is set on this POST.
            setup(this, emptyList())
        }.body()

    override suspend fun getExciseStampPictureBytes(pictureUri: String): ByteArray {
        // The URI is appended to "api" with no separator, so "/pics/1" becomes "api/pics/1" only
        // if it starts with a slash.
        val pictureUrl = "api$pictureUri"
        return gkClient.get(pictureUrl) {
            // This request skips setup, so only the image Accept header is configured.
            accept(ContentType.Image.Any)
        }.readBytes()
    }

    // A 204 response yields null; for a non-null result type the cast fails.
    @Suppress("UNCHECKED_CAST")
    private suspend inline fun <reified T> getResponse(
        url: String,
        queries: List<Pair<String, Any?>> = emptyList()
    ): T {
        val response = gkClient.get(url) {
            setup(this, queries)
        }
        return if (response.status == HttpStatusCode.NoContent) null as T else response.body()
    }

    /**
     * B is reified so that setBody can capture the body's type for serialization.
     */
    private suspend inline fun <reified T, reified B : Any> postResponse(
        url: String,
        body: B?,
        queries: List<Pair<String, Any?>> = emptyList()
    ): T {
        val response = gkClient.post(url) {
            setup(this, queries)
            // A null body sends the POST with no payload.
            if (body != null) setBody(body)
        }
        // There is no 204 check here, so every response is passed to body().
        return response.body()
    }
}
