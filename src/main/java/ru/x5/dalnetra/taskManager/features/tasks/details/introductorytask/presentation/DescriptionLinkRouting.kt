/*
 * Turns a description link into a web-view route by trimming it, lowercasing its host and
 * returning a route only if the whitelist accepts it, else null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import io.ktor.http.URLBuilder
import java.util.Locale
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskComponent.Route

internal fun descriptionLinkRoute(
    url: String,
    validator: WhitelistUrlValidator,
): Route.WebViewScreen? {
    val sanitized = url.trim()
    val normalized = sanitized.withLowercaseHost()
    // The validator checks the normalized string, and the route carries that same string.
    return normalized.takeIf { validator.isValid(it) }
        ?.let { Route.WebViewScreen(it) }
}

// Falls back to the original string if it cannot be parsed as a URL
private fun String.withLowercaseHost(): String = runCatching {
    URLBuilder(this).run {
        val normalizedHost = host.lowercase(Locale.ROOT)
        // Only a host such as "Example.COM" triggers a rebuild; already-lowercase input is
        // returned untouched.
        if (normalizedHost != host) {
            host = normalizedHost
            buildString()
        } else {
            this@withLowercaseHost
        }
    }
}.getOrDefault(this)
