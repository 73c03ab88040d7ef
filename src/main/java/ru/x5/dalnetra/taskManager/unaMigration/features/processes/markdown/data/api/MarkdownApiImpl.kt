/*
 * Wraps the markdown endpoints in suspend calls over two Ktor clients: `client` serves the
 * store-scoped markdown-items and filter paths, and `privateGkClient` serves the `api/markdowns`
 * and excise-stamp paths. Each method builds one request from a relative path, query parameters
 * and an optional body, then decodes the response with `body()` into the declared return type.
 * Methods that return Unit send the request and never read the response. The methods share no
 * state beyond the two clients, so they can be called in any order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyGkErrorResponse
import ru.x5.dalnetra.aura.common.pagination.base.cursor.api.CursorPageResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.AddMarkdownProductRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.ExciseStampKindResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownCisRemovalType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownCreatedRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownFakeCisResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownFiltersResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownPluralRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownProductResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownRestoreExciseStampRequest

/**
 * Implements `MarkdownApi`; both clients are injected, and the choice of client per method decides
 * which server a call reaches.
 */
class MarkdownApiImpl(
    private val client: HttpClient,
    private val privateGkClient: HttpClient
) : MarkdownApi {

    override suspend fun fetchMarkdownProductsPage(
        storeId: Long,
        cursor: String?,
        pageSize: Int,
        categories: String?
    ): CursorPageResponse<MarkdownProductResponse> =
        client
            .get {
                url("api/stores/$storeId/markdown-items/")
                // Ktor's `parameter` skips null values, so a null cursor or category leaves that
                // key out of the query string instead of sending an empty value.
                parameter("cursor", cursor)
                parameter("page_size", pageSize)
                parameter("category", categories)
            }
            .body()

    override suspend fun addMarkdownProduct(
        storeId: Long,
        addMarkdownProductRequest: AddMarkdownProductRequest?
    ): MarkdownProductResponse =
        client
            .post { url("api/stores/$storeId/markdown-items/"); contentType(ContentType.Application.Json); setBody(addMarkdownProductRequest) }
            .body()

    override suspend fun deleteMarkdownProduct(storeId: Long, id: String?) {
        client
            .delete { url("api/stores/$storeId/markdown-items/$id/"); contentType(ContentType.Application.Json) }
    }

    override suspend fun markdownCreated(
        storeId: Long,
        id: String?,
        markdownCreatedRequest: MarkdownCreatedRequest?
    ): MarkdownProductResponse =
        client
            .post {
                url("api/stores/$storeId/markdown-items/$id/markdown_created/")
                contentType(ContentType.Application.Json)
                setBody(markdownCreatedRequest)
            }
            .body()

    override suspend fun fetchMarkdownFilters(storeId: Long): MarkdownFiltersResponse =
        client
            .get { url("api/v2/stores/$storeId/markdown-filters/") }
            .body()

    override suspend fun getMarkdowns(
        limit: Int,
        statusCode: String,
        merchandiseGroupIds: String?
    ): List<MarkdownItemResponse> =
        privateGkClient
            .get {
                url("api/markdowns")
                parameter("limit", limit)
                parameter("statusCode", statusCode)
                // Same effect as calling `parameter` with a null value, so a missing group filter
                // adds no key.
                merchandiseGroupIds?.let { parameter("merchandiseGroupIds", it) }
            }
            .body()

    override suspend fun deleteMarkdowns(ids: List<Int>): LegacyGkErrorResponse =
        privateGkClient
            .delete {
                url("api/markdowns")
                // Each id becomes its own repeated `ids` key: [3, 7] gives `?ids=3&ids=7`, and an
                // empty list sends no `ids` key at all.
                ids.forEach { parameter("ids", it) }
            }
            .body()

    override suspend fun markdownPlural(body: MarkdownPluralRequest?): List<MarkdownItemResponse> =
        privateGkClient
            .post { url("api/markdowns/plural"); setBody(body) }
            .body()

    override suspend fun markdownCisesCheck(body: String?) {
        privateGkClient
            .post { url("api/markdowns/cises/check"); setBody("\"$body\"") }
    }

    override suspend fun markdownFakeCis(article: String): MarkdownFakeCisResponse =
        privateGkClient
            .get {
                url("api/markdowns/cises/fake-cis")
                parameter("article", article)
            }
            .body()

    override suspend fun markdownDeleteCis(
        deviceId: String?,
        markdownId: Int,
        article: String?,
        removalType: MarkdownCisRemovalType?,
        body: String?
    ) {
        privateGkClient
            .delete {
                url("api/markdowns/cises")
                // Each query value is sent as its `toString()`; null arguments among these four
                // are omitted from the query.
                parameter("deviceId", deviceId)
                parameter("markdownId", markdownId)
                parameter("article", article)
                parameter("removalType", removalType)
                // The DELETE call carries a body as well, quoted the same way as the cises check.
                setBody("\"$body\"")
            }
    }

    override suspend fun markdownExciseStampsCheck(article: String, body: String?) {
        privateGkClient
            .post {
                url("api/markdowns/excise-stamps/check")
                parameter("article", article)
                // Unlike the cises calls, this body is passed to `setBody` as given, without
                // quotes added.
                setBody(body)
            }
    }

    override suspend fun markdownRestoreExciseStamp(body: MarkdownRestoreExciseStampRequest?) {
        privateGkClient
            .post { url("api/markdowns/excise-stamps/restore-excise-stamp"); setBody(body) }
    }

    override suspend fun getExciseStampsKinds(): List<ExciseStampKindResponse> =
        privateGkClient
            .get { url("api/excise-stamps/alco/kinds") }
            .body()
}
