/*
 * Fetches store and cluster health pages as HTML through the private Ktor client. Each public
 * method gives its base path and id, and loadHtml turns them into one GET request.
 */
package ru.x5.dalnetra.analytics.health.data.webview.api

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.appendPathSegments

/**
 * GET requests for the web versions of the health pages; each answer's body is the page's HTML.
 */
class HealthWebViewApiImpl(
    private val privateClient: HttpClient,
) : HealthWebViewApi {

    override suspend fun loadTs5StoreHtml(sapId: String, weekDt: String?): String =
        loadHtml(weekDt, "store-insight/api/ts5/stores/", sapId, "/html/")

    /**
     * The numeric cluster id becomes a path segment through toString.
     */
    override suspend fun loadTs5ClusterHtml(ouSourceId: Long, weekDt: String?): String =
        loadHtml(weekDt, "store-insight/api/ts5/clusters/", ouSourceId.toString(), "/html/")

    override suspend fun loadTsxStoreHtml(sapId: String, weekDt: String?): String =
        loadHtml(weekDt, "store-insight/api/stores/", sapId, "/html/")

    /**
     * Path segments are appended to the client's default URL in the given order, and a null weekDt
     * adds no week query parameter.
     */
    private suspend fun loadHtml(weekDt: String?, vararg segments: String): String =
        privateClient.get {
            url {
                segments.forEach { appendPathSegments(it) }
                weekDt?.let { parameters.append("week", it) }
            }
        }.bodyAsText()
}
