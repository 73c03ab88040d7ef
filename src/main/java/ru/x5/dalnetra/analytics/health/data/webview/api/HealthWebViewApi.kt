/*
 * Fetches report HTML for a TS5 store, a TS5 cluster or a TSX store, with an optional week.
 */
package ru.x5.dalnetra.analytics.health.data.webview.api

interface HealthWebViewApi {

    suspend fun loadTs5StoreHtml(sapId: String, weekDt: String?): String

    suspend fun loadTs5ClusterHtml(ouSourceId: Long, weekDt: String?): String

    suspend fun loadTsxStoreHtml(sapId: String, weekDt: String?): String
}
