/*
 * Renders the sign-in screen inside the shared base screen wrapper. It builds a web view navigator
 * that uses the component's request interceptor. Reload effects go to that navigator, and Action
 * effects go to the platform URI handler. The authorization web view is shown only once the state
 * holds a URL.
 */
package ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import com.multiplatform.webview.web.WebViewState
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebViewNavigator

@Composable
internal fun KeycloakAuthComponentContent(
    component: KeycloakAuthComponent,
    modifier: Modifier = Modifier,
) {
    ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent(component) {
        // The navigator is created outside the url check, so Reload effects can reach it even
        // before a URL is set.
        val navigator: AuraWebViewNavigator = rememberKeycloakWebViewNavigator(requestInterceptor = component.keycloakWebViewUrlInterceptor)
        val uriHandler: UriHandler = LocalUriHandler.current

        UiEffect {
            when (it) {
                is KeycloakAuthComponent.Effect.Reload -> navigator.reload()
                is KeycloakAuthComponent.Effect.Action -> uriHandler.openUri(it.url)
            }
        }

        val authUrl = uiState.value.url
        // When url is null this block is skipped and only the base wrapper is shown.
        authUrl?.also {
            val state: WebViewState = rememberKeycloakWebViewState(url = it)
            KeycloakAuthorizationContent(
                webViewState = state,
                webViewNavigator = navigator,
                modifier = modifier,
            )
        }
    }
}
