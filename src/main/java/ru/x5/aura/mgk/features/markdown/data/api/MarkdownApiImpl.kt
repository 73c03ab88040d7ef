/*
 * Wraps the markdown HTTP endpoints in suspend calls on a shared client: listing, creating,
 * deleting, cancelling, activating, changing a price, and adding or removing codes for an article
 * on a device. Each call builds its request from a path in MarkdownApi.Urls, hands name/value
 * pairs to the inherited setup, optionally sets a body, then decodes the response into the
 * declared return type. The four code operations share the one cises path and differ only by HTTP
 * verb, the pairs sent and whether a body is attached.
 */
package ru.x5.aura.mgk.features.markdown.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownActivationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownCreationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownListResponse
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * The constructor argument goes straight to BaseApiImpl, and the methods below use the gkClient
 * member inherited from it.
 */
internal class MarkdownApiImpl(
    gkClient: HttpClient,
) : BaseApiImpl(gkClient), MarkdownApi {

    override suspend fun getMarkdownList(filter: MarkdownFilter): List<MarkdownListResponse> {
        val response = gkClient.get(MarkdownApi.Urls.list()) {
            // The limit is fixed at 1000 per call. The end date falls back to the start date, so a
            // filter with only creationDateFrom set to the 5th asks for the single day from the
            // 5th to the 5th. With both dates null, both pairs carry null.
            setup(
                listOf(
                    "limit" to 1000,
                    "statusCode" to filter.status.status,
                    "creationDateFrom" to filter.creationDateFrom?.format(LocalDateTimeFormat.dd_MM_yyyy),
                    "creationDateTo" to (filter.creationDateTo ?: filter.creationDateFrom)
                        ?.format(LocalDateTimeFormat.dd_MM_yyyy),
                    "merchandiseGroupIds" to filter.merchandiseGroupIds,
                    "barcodesAndPLUs" to filter.barcodesAndPLUs,
                    "itemNameContains" to filter.itemNameContains,
                    "operatorId" to filter.operatorId
                )
            )
        }
        // A 204 response has no list to return
        if (response.status == HttpStatusCode.NoContent) {
            // Callers get an empty list for "no results".
            return emptyList()
        }
        // Any status other than 204 reaches this decode.
        return response.body()
    }

    override suspend fun createMarkdown(request: MarkdownCreationRequest): List<MarkdownListResponse> =
        gkClient.post(MarkdownApi.Urls.create()) {
            // No pairs are sent, so the creation request travels only as the body, and the reply
            // decodes to the resulting list.
            setup(emptyList())

            setBody(request)
        }.body()

    override suspend fun deleteMarkdowns(ids: List<Long>) {
        gkClient.delete(MarkdownApi.Urls.delete()) {
            // The ids are sent as one comma-joined value, so [3, 7] becomes "3,7" and an empty
            // list becomes an empty string.
            setup(listOf("ids" to ids.joinToString(",")))
        }.body<Unit>()
    }

    override suspend fun cancelMarkdowns(ids: List<Long>) {
        gkClient.put(MarkdownApi.Urls.cancel()) {
            // Uses the same id encoding as deleteMarkdowns but with PUT, and the body is read as
            // Unit.
            setup(listOf("ids" to ids.joinToString(",")))
        }.body<Unit>()
    }

    override suspend fun activateMarkdowns(request: MarkdownActivationRequest): List<MarkdownListResponse> =
        gkClient.put(MarkdownApi.Urls.activate()) {
            setup(emptyList())

            setBody(request)
        }.body()

    override suspend fun changeMarkdownPrice(markdownId: Long, markdownPrice: Double) {
        gkClient.put(MarkdownApi.Urls.changePrice(markdownId)) {
            // The id goes in the path and the price as a pair, with no body.
            setup(listOf("markdownPrice" to markdownPrice))
        }.body<Unit>()
    }

    override suspend fun addMarkdownCis(
        deviceId: String,
        article: String,
        cis: String
    ): Double = gkClient.post(MarkdownApi.Urls.cises()) {
        setup(listOf("deviceId" to deviceId, "article" to article))

        // A body is attached only when cisRequestBody returns a non-null value. Otherwise the post
        // carries just the pairs.
        cisRequestBody(cis)?.let { setBody(it) }
    }.body()

    override suspend fun addMarkdownUnreadCis(
        deviceId: String,
        article: String,
    ): Double = gkClient.post(MarkdownApi.Urls.cises()) {
        // Uses the same path as addMarkdownCis, with the withoutDatamatrix flag in place of any
        // cis body.
        setup(listOf("deviceId" to deviceId, "article" to article, "withoutDatamatrix" to true))
    }.body()

    override suspend fun deleteMarkdownCis(
        deviceId: String,
        markdownId: Long,
        article: String,
        cis: String,
    ) {
        gkClient.delete(MarkdownApi.Urls.cises()) {
            // REMOVE_SELECTED_DM targets one code, carried in the body when cisRequestBody gives
            // one. Unlike the add call, markdownId is also sent.
            setup(
                listOf(
                    "removalType" to "REMOVE_SELECTED_DM",
                    "deviceId" to deviceId,
                    "markdownId" to markdownId,
                    "article" to article
                )
            )

            cisRequestBody(cis)?.let { setBody(it) }
        }.body<Unit>()
    }

    override suspend fun deleteAllMarkdownCises(deviceId: String, article: String) {
        gkClient.delete(MarkdownApi.Urls.cises()) {
            // REMOVE_ALL_DM sends only the device and article, with no body and no markdownId.
            setup(listOf("removalType" to "REMOVE_ALL_DM", "deviceId" to deviceId, "article" to article))
        }.body<Unit>()
    }
}
