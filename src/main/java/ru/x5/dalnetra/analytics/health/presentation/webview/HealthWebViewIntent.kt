/*
 * User actions for the web view screen: pressing back, or requesting a content refresh.
 */
package ru.x5.dalnetra.analytics.health.presentation.webview

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface HealthWebViewIntent: UiIntent {
    data object BackButtonClicked: HealthWebViewIntent
    data object Refresh: HealthWebViewIntent
}
