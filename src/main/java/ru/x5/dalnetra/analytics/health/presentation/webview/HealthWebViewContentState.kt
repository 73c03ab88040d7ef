/*
 * Mutually exclusive web view content states; only Content carries data, the HTML string to
 * display.
 */
package ru.x5.dalnetra.analytics.health.presentation.webview

sealed interface HealthWebViewContentState {
    data object Error: HealthWebViewContentState
    data object Empty: HealthWebViewContentState
    data object Loading: HealthWebViewContentState
    data class Content(val html: String): HealthWebViewContentState
}
