/*
 * Renders a screen with a titled top bar and a back button, and a body chosen from the component's
 * current web view content state. The public Content extension reads uiState inside
 * MviComponentContent and turns back and refresh taps into intents posted to the component. The
 * private content function holds no state of its own: Loading shows a centered spinner, Empty
 * shows an error panel with no action, Error shows an error panel whose action asks for a refresh,
 * and Content shows a web view loaded from an HTML string.
 */
package ru.x5.dalnetra.analytics.health.presentation.webview.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.load_data_error
import dorvelio.healthmetrics.presentation.generated.resources.store_health_web_view_error
import dorvelio.healthmetrics.presentation.generated.resources.stores_table_header_health
import com.multiplatform.webview.web.rememberWebViewStateWithHTMLData
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewComponent
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewContentState
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewIntent
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun HealthWebViewComponent.Content(modifier: Modifier = Modifier) {
    // Reading uiState.value inside this block ties recomposition to state changes, so every new
    // state redraws the screen.
    MviComponentContent {
        // The callbacks are remembered with the component as the key, so recomposition reuses the
        // same lambda instances until a different component arrives.
        HealthWebViewComponentContent(
            state = uiState.value,
            modifier = modifier,
            onBackButtonClick = remember(this@Content) { { this@Content.postIntent(HealthWebViewIntent.BackButtonClicked) } },
            onRefresh = remember(this@Content) { { this@Content.postIntent(HealthWebViewIntent.Refresh) } },
        )
    }
}

@Composable
private fun HealthWebViewComponentContent(
    state: HealthWebViewState,
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The scaffold supplies paddingValues for the top bar; the body Box applies them so that no
    // branch draws under the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.stores_table_header_health),
                navigationIcon = {
                    HaloIconButton(onClick = onBackButtonClick) {
                        // A null contentDescription gives the back icon no spoken label, so the
                        // button itself carries no accessibility text.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // Binding the state to webViewState lets the Content branch read html through a smart
            // cast without re-reading state.
            when (val webViewState = state.webViewState) {
                is HealthWebViewContentState.Loading -> {
                    LoadingState(modifier = Modifier.fillMaxSize())
                }
                is HealthWebViewContentState.Empty -> {
                    // Unlike the Error branch, no onActionClick is passed here, so the panel
                    // offers no retry. The modifier order clips to the xxLarge shape first, then
                    // pads, then paints the surface color inside that padding.
                    HaloErrorState(
                        title = stringResource(Res.string.store_health_web_view_error),
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(HaloTheme.shapes.xxLarge)
                            .padding(HaloTheme.spacings.m12)
                            .background(HaloTheme.colors.surface)
                    )
                }
                is HealthWebViewContentState.Error -> {
                    // onRefresh becomes the panel's action, so tapping it posts
                    // HealthWebViewIntent.Refresh to the component through the lambda remembered
                    // in Content.
                    HaloErrorState(
                        title = stringResource(Res.string.load_data_error),
                        onActionClick = onRefresh,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(HaloTheme.shapes.xxLarge)
                            .padding(HaloTheme.spacings.m12)
                            .background(HaloTheme.colors.surface)
                    )
                }
                is HealthWebViewContentState.Content -> {
                    // The HTML string is handed to the web view as inline data with the text/html
                    // type instead of being loaded from a URL.
                    AuraWebView(
                        state =
                            rememberWebViewStateWithHTMLData(
                                data = webViewState.html,
                                mimeType = "text/html"
                            ),
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}

@Composable
private fun LoadingState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is given, so the indicator spins indefinitely until the state leaves
        // Loading.
        CircularProgressIndicator()
    }
}
