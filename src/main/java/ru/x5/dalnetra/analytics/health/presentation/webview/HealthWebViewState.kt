/*
 * Screen state wrapping the content state, which starts as Loading until it is replaced.
 */
package ru.x5.dalnetra.analytics.health.presentation.webview

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class HealthWebViewState(
    val webViewState: HealthWebViewContentState = HealthWebViewContentState.Loading
) : UiState
