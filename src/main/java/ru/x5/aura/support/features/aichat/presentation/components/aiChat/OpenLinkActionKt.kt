/*
 * Decides how a tapped chat link opens, using the URL itself and the parsed entities of its
 * message. A PDF match wins first, then a deeplink entity whose URL parses, and anything else
 * opens in a web view.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl

private const val DEEPLINK: String = "deeplink"
private val PDF_EXTENSIONS = setOf(".pdf")

fun resolveOpenLinkRoute(
    url: String,
    parsedEntities: List<MessageParsedEntity>,
): OpenLinkAction {
    val pdfEntity = parsedEntities.firstOrNull { it.url == url && it.isPdf }
    val isPdfByUrl: Boolean = url.isPdfUrl()
    if (pdfEntity != null || isPdfByUrl) {
        // Entity name first, else the last path segment without query or fragment, or document.pdf
        // when that is blank.
        val fileName = pdfEntity?.name ?: url.substringBefore('?')
            .substringBefore('#')
            .substringAfterLast('/')
            .ifBlank {
            "document.pdf"
        }
        return OpenLinkAction.Pdf(
            url = url,
            fileName = fileName,
        )
    }

    // The type check ignores case, so entities typed DeepLink or DEEPLINK also qualify.
    val deeplinkEntityType: Boolean =
        parsedEntities.any { it.url == url && it.type.equals(DEEPLINK, ignoreCase = true) }

    if (!deeplinkEntityType) return OpenLinkAction.WebView(url)

    // An entity marked as a deeplink whose URL fails to parse still falls back to the web view.
    val deeplink = DeeplinkUrl.parse(url) ?: return OpenLinkAction.WebView(url)

    return OpenLinkAction.Deeplink(deeplink)
}

private fun String.isPdfUrl(): Boolean {
    val pathPart = substringBefore('?')
        .substringBefore('#')
        .lowercase()
    return PDF_EXTENSIONS.any(pathPart::endsWith)
}
