/*
 * Wraps the REST calls for markdown requests. Each method builds one request on the injected
 * HttpClient with a relative path ending in a slash. Every method except deletion decodes the
 * response into its declared type via body(). The host and JSON handling come from the client's
 * own configuration.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

class MarkdownIndigoApiImpl(
    private val client: HttpClient
) : MarkdownIndigoApi {

    override suspend fun loadList(
        page: Int?,
        pageSize: Int,
        status: List<Int>?,
        createdAt: String?
    ): ApplicationListResponse = client.get {
        url("/api/v1/markdown_requests/")
        // A null page adds no page parameter at all, while page_size is always sent.
        page?.let { parameter("page", it) }
        parameter("page_size", pageSize)
        // Each status becomes its own repeated query parameter, so [1, 3] yields
        // status=1&status=3; an empty or null list adds none.
        status?.forEach { parameter("status", it) }
        createdAt?.let { parameter("created_at", it) }
    }.body()

    override suspend fun createApplication(
        request: CreateChangeApplicationRequest
    ): ApplicationResponse = client.post {
        url("/api/v1/markdown_requests/")
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body()

    override suspend fun getApplication(id: Int): ApplicationResponse = client.get {
        url("/api/v1/markdown_requests/$id/")
    }.body()

    override suspend fun changeApplication(
        id: Int,
        request: CreateChangeApplicationRequest
    ): ApplicationResponse = client.patch {
        url("/api/v1/markdown_requests/$id/")
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body()

    override suspend fun deleteApplication(id: Int) {
        // The response is not read here, so nothing is decoded.
        client.delete {
            url("/api/v1/markdown_requests/$id/")
        }
    }

    override suspend fun approveApplication(id: Int): ApplicationResponse =
        client.post {
            // The request is sent without a body, so only the id in the path identifies which
            // request changes state; the reject call below works the same way.
            url("/api/v1/markdown_requests/$id/send_on_approval/")
        }.body()

    override suspend fun loadSchedule(): List<ScheduleItemResponse> = client.get {
        url("/api/v1/markdown_requests/schedule/")
    }.body()

    override suspend fun rejectApplication(id: Int): ApplicationResponse = client.post {
        url("/api/v1/markdown_requests/$id/reject/")
    }.body()

}
