/*
 * Defines the contract for a back-aware MVI component that shows a support page in a web view. Its
 * state starts as loading, with no URL and no headers. Intent and Effect declare no subtypes.
 */
package ru.x5.aura.support.features.webview.presentation.components

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface WebViewComponent : BackHandlerOwner,
    MviComponent<WebViewComponent.Intent, WebViewComponent.State, WebViewComponent.Effect>
{

    data class State(
        val isLoading: Boolean = true,
        val supportUrl: String? = null,
        val headers: Map<String, String> = mutableMapOf(),
    ) : UiState

    sealed interface Intent: UiIntent {

    }

    sealed interface Effect : UiEffect {

    }
}
