package ru.x5.dalnetra.analytics.health.domain.webview

/**
 * Repository для работы с HTML контентом WebView
 */
interface HealthWebViewRepository {
    /**
     * Any argument may be null; the HTML comes back as a String.
     */
    suspend fun loadHtml(weekDt: String?, sapId: String?, ouSourceId: Long?): String?
}
