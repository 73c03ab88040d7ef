/*
 * The three ways a chat link can open: a parsed deeplink, a web view URL, or a named PDF file.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl

sealed interface OpenLinkAction {

    data class Deeplink(val deeplink: DeeplinkUrl) : OpenLinkAction

    data class WebView(val url: String) : OpenLinkAction

    data class Pdf(val url: String, val fileName: String) : OpenLinkAction
}
