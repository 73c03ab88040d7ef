/*
 * Forwards the week, SAP id and source id, all of which are optional, to the WebView repository.
 * It returns that repository's HTML, or null when the repository gives none.
 */
package ru.x5.dalnetra.analytics.health.domain.usecase

import ru.x5.dalnetra.analytics.health.domain.webview.HealthWebViewRepository

/**
 * UseCase для загрузки HTML контента WebView экранов здоровья
 */
class LoadHealthWebViewHtmlUseCase(
    private val repository: HealthWebViewRepository
) {
    suspend operator fun invoke(
        weekDt: String?,
        sapId: String?,
        ouSourceId: Long?
    ): String? = repository.loadHtml(weekDt, sapId, ouSourceId)
}
