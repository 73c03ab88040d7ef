/*
 * Declares the contract for a web-view sign-in screen. The component supplies a request
 * interceptor for the web view. Its State holds an optional page URL and a loading flag. The view
 * sends Intents when a page finishes or a load error arrives. The component sends back Effects
 * asking the view to reload or open a URL, and emits one Route once authorization is finished.
 */
package ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components

import com.multiplatform.webview.request.RequestInterceptor
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.FullDisplayComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface KeycloakAuthComponent : BaseScreenComponent<KeycloakAuthComponent.Intent, KeycloakAuthComponent.State, KeycloakAuthComponent.Effect, KeycloakAuthComponent.Route>, FullDisplayComponent {

    val keycloakWebViewUrlInterceptor: RequestInterceptor

    sealed interface Route : UiRoute {
        data object AuthorizationFinished : Route
    }

    /**
     * url stays null until the component sets it, and the content draws no web view while it is
     * null.
     */
    data class State(
        val url: String? = null,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object WebViewPageFinished : Intent
        class WebViewErrorReceived(val errorCode: Int?, val errorDescription: String?) : Intent
    }

    sealed interface Effect : UiEffect {
        data object Reload : Effect
        class Action(val url: String) : Effect
    }
}
