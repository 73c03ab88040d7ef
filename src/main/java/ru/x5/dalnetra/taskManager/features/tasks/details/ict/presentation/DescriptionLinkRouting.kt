/*
 * Decides whether a link in a description may open in the in-app web view. The URL is trimmed and
 * its host lowercased, then checked by the whitelist validator. The route carries the normalized
 * URL, and a rejected link gives null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import io.ktor.http.URLBuilder

import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Route

internal fun descriptionLinkRoute(
    url: String,
    validator: WhitelistUrlValidator,
): Route.WebViewScreen? {
    val normalizedUrl = url.trim().withLowercaseHost()

    return normalizedUrl
        .takeIf { validator.isValid(it) }
        ?.let { Route.WebViewScreen(url = it) }
}

private fun String.withLowercaseHost(): String =
    runCatching {
        val builder = URLBuilder(this)
        val lowercaseHost = builder.host.lowercase()
        if (lowercaseHost != builder.host) {
            builder.host = lowercaseHost
            builder.buildString()
        } else {
            this
        }
    }.getOrDefault(this)
