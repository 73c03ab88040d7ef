/*
 * Builds the Keycloak sign-in screen as a navigation node and binds a single WebView to its view
 * model. The WebView client sends navigation requests, page finishes and main-frame errors to the
 * view model through postUiEvent. Effects come back to load or reload pages, start other apps, go
 * back, or open a home screen and finish the activity. The state supplies the sign-in URL, the
 * environment subtitle, the error overlay and the loading spinner. At start, Init passes the
 * constructor's deep link to the view model.
 */
package ru.x5.una.features.auth.keycloak.presentation.screen

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.auth.keycloak.presentation.BuildConfig
import ru.x5.una.features.auth.keycloak.presentation.R
import ru.x5.una.features.auth.keycloak.presentation.environment.getText
import ru.x5.una.features.auth.keycloak.presentation.screen.model.KeycloakAuthUiEffect
import ru.x5.una.features.auth.keycloak.presentation.screen.model.KeycloakAuthUiEvent
import ru.x5.una.features.auth.keycloak.presentation.screen.model.KeycloakAuthUiState
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.mrm.navigation.core.node.NavigationNode

private const val CHECK_CLIPBOARD_DELAY = 300L
private const val X5_KEY_LENGTH = 6

/**
 * Navigation entry point; deepLink may be null and goes into the screen unchanged.
 */
fun screenKeycloakAuth(deepLink: String?): NavigationNode = KeycloakAuthScreen(deepLink)

/**
 * The Keycloak sign-in page in a WebView. Every page the WebView is about to open goes to the view model, which
 * answers with the page to load, an action for another app (tel:, mailto:, ...) or, once the authorization code
 * comes back, the sign-in itself; loading and the three errors (page, tokens, configuration) are drawn over it,
 * each error with its retry.
 */
@Parcelize
class KeycloakAuthScreen(
    private val deepLink: String?,
) : ScreenMVI<KeycloakAuthUiState, KeycloakAuthUiEvent, KeycloakAuthUiEffect>() {

    // Uses the Compose viewModel() helper, so the instance belongs to the current
    // ViewModelStoreOwner and outlives recomposition.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<KeycloakAuthUiState, KeycloakAuthUiEvent, KeycloakAuthUiEffect> =
        viewModel<KeycloakAuthViewModel>()

    @Composable
    override fun Content(state: State<KeycloakAuthUiState>) {
        // Throws if no stack navigator is provided, so the screen must be hosted inside one; only
        // the Back effect uses it.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        val router = LocalRouter.current
        // The view is remembered with activity as the key, so recomposition reuses it and a
        // different activity gets a new WebView.
        val webView = remember(activity) {
            WebView(activity).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        // the view model decides what is loaded: the page again, another app, or the sign-in
                        postUiEvent(KeycloakAuthUiEvent.WebViewShouldOverrideUrlLoading(request.url?.toString()))
                        // Returning true cancels the WebView's own navigation, so a page appears
                        // only through the loadUrl calls below; a null URL is still reported.
                        return true
                    }

                    // Sent after each finished load with no URL attached.
                    override fun onPageFinished(view: WebView, url: String?) {
                        postUiEvent(KeycloakAuthUiEvent.WebViewPageFinished)
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        // Subresource failures such as images or scripts are ignored; only a
                        // failed main page is reported, with its code and the description as text,
                        // or null when absent.
                        if (request.isForMainFrame) {
                            postUiEvent(
                                KeycloakAuthUiEvent.WebViewErrorReceived(error.errorCode, error.description?.toString())
                            )
                        }
                    }
                }
            }
        }
        // Keyed on the same WebView, so when the screen leaves composition or the view is
        // replaced, the old one stops loading and is destroyed; it must not be touched after this.
        DisposableEffect(webView) {
            onDispose {
                webView.stopLoading()
                webView.destroy()
            }
        }
        // Remembered once so the system back handler and the app bar button share one stable
        // lambda; both only post BackClick and leave the outcome to the view model.
        val onBack = remember { { postUiEvent(KeycloakAuthUiEvent.BackClick) } }

        UiEffect {
            when (it) {
                is KeycloakAuthUiEffect.Url -> webView.loadUrl(it.url)
                KeycloakAuthUiEffect.Reload -> webView.reload()
                is KeycloakAuthUiEffect.Action -> runCatching {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.uri.toString())))
                }
                // If pop reports false, the activity is finished instead.
                KeycloakAuthUiEffect.Back -> if (!navigator.pop()) activity.finish()
                is KeycloakAuthUiEffect.Home -> {
                    // With no router, nothing opens but the activity still finishes; a null deep
                    // link stays null.
                    router?.openHome(activity, it.deepLink?.let(Uri::parse))
                    activity.finish()
                }
                is KeycloakAuthUiEffect.UnaHome -> {
                    // This is the same flow as Home, but through openUnaHome.
                    router?.openUnaHome(activity, it.deepLink?.let(Uri::parse))
                    activity.finish()
                }
            }
        }

        InitEffect {
            postUiEvent(KeycloakAuthUiEvent.Init(deepLink))
        }

        // the sign-in page is kept in the state, so it is loaded however late the screen collects
        val authUrl = state.value.authUrl
        // Restarts only when authUrl changes, so recomposition with the same URL does not reload
        // it; a null URL loads nothing.
        LaunchedEffect(authUrl) { authUrl?.let(webView::loadUrl) }

        BackHandler(onBackPressed = onBack)

        val uiState = state.value
        UnaTheme {
            UnaScaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    UnaTopAppBar(
                        title = AnnotatedString(stringResource(R.string.features_auth_keycloak__auth_title)),
                        // the environments are shown in debug builds only, where they can be chosen
                        subtitle = if (BuildConfig.DEBUG) {
                            // For example: the backend text, a slash, then the Keycloak text.
                            AnnotatedString("${uiState.backendEnvironment.getText()} / ${uiState.keycloakEnvironment.getText()}")
                        } else null,
                        navigationIcon = {
                            IconButton(onClick = onBack) {
                                UnaTheme.icons.x24.arrowBack.Icon(contentDescription = null)
                            }
                        },
                    )
                },
            ) { padding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                ) {
                    // The factory returns the remembered view, so the same WebView is attached
                    // rather than rebuilt.
                    AndroidView(modifier = Modifier.fillMaxSize(), factory = { webView })
                    // A page error wins over a token error, which wins over a configuration error,
                    // so at most one is shown; with both authError and configurationError set, the
                    // token error's text appears.
                    val error = uiState.authScreenError ?: uiState.authError ?: uiState.configurationError
                    val errorTitle = when {
                        uiState.authScreenError != null -> R.string.features_auth_keycloak__auth_screen_error_title
                        uiState.authError != null -> R.string.features_auth_keycloak__auth_error_title
                        else -> R.string.features_auth_keycloak__configuration_error_title
                    }
                    // Always composed and hidden through visible; without an error the
                    // configuration title is still resolved, but it is not shown.
                    UnaEmptyState(
                        visible = error != null,
                        title = AnnotatedString(stringResource(errorTitle)),
                        description = error?.description?.let(::AnnotatedString),
                        additionalText = error?.id?.let(::AnnotatedString),
                        buttonText = AnnotatedString(stringResource(R.string.features_auth_keycloak__retry)),
                        onButtonClick = {
                            postUiEvent(
                                when {
                                    // This reads the uiState captured at this composition; a
                                    // recomposition rebuilds the lambda with the newer state.
                                    uiState.authScreenError != null -> KeycloakAuthUiEvent.RetryAuthScreen
                                    uiState.authError != null -> KeycloakAuthUiEvent.RetryAuth
                                    else -> KeycloakAuthUiEvent.RetryConfiguration
                                }
                            )
                        },
                    )
                    // Drawn last in the Box, so the spinner sits above both the WebView and the
                    // error overlay.
                    if (uiState.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = UnaTheme.colors.contentPrimary,
                        )
                    }
                }
            }
        }
    }
}
