/*
 * Shows a screen with a back button in the top bar and a web view that opens the component's url
 * with auth tokens in place. The web view first loads a blank page. When that finishes, the auth
 * script is fetched through loadAuthJs and kept in remembered state, and only then is the real url
 * requested. After that, each page load that starts on the same origin as the url runs the script
 * again, so localStorage for that origin holds the tokens.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.webview

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.Res
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.halo_common_back
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_link_viewer_title
import com.multiplatform.webview.setting.WebSettings
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.rememberWebViewState
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewNavigator

/**
 * Draws the 24-size left-arrow icon with no content description; the screen below draws its back
 * icon from resources instead.
 */
val IntroductoryTaskLinkContentIcon: @Composable (() -> Unit) = {
    Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
}

/**
 * Contains no "://", so originOf returns null for it and it never counts as the target origin.
 */
private const val BLANK_PAGE = "about:blank"

@Composable
fun IntroductoryTaskLinkComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Read once and used for both the web view and the Scaffold container, so their backgrounds
    // match.
    val backgroundColor = HaloTheme.colors.surface

    val webViewState = rememberWebViewState(
        url = BLANK_PAGE,
        extraSettings = remember(backgroundColor) {
            {
                // The settings lambda is remembered per background colour, so a theme change
                // produces a new one.
                applyLinkViewerSettings(
                    backgroundColor = backgroundColor,
                )
            }
        },
    )

    val webViewNavigator = rememberAuraWebViewNavigator()
    // Stays empty until the blank page finishes, which keeps the injection branch from running
    // before the script exists.
    val authJs = remember { mutableStateOf("") }

    // The blank page is loaded first so the auth script can be fetched before opening the real url;
    // the script is then injected into every following page load on the same origin as the url.
    LaunchedEffect(webViewState.loadingState) {
        // The effect restarts on every loading-state change. This branch fires once, when the
        // blank start page has finished.
        if (webViewState.loadingState == LoadingState.Finished &&
            webViewState.lastLoadedUrl == BLANK_PAGE
        ) {
            // Suspends until the tokens are read, so the real url is requested only after the
            // script is ready.
            authJs.value = loadAuthJs()
            webViewNavigator.loadUrl(url)
        } else if (webViewState.loadingState is LoadingState.Loading &&
            webViewState.lastLoadedUrl != BLANK_PAGE &&
            originOf(webViewState.lastLoadedUrl)?.let { it == originOf(url) } == true &&
            authJs.value.isNotBlank()
        ) {
            // Runs as a same-origin page starts loading, so the tokens land in that origin's
            // localStorage; pages on other origins never get them.
            webViewNavigator.evaluateJavaScript(authJs.value)
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.introductoryTask_link_viewer_title),
                navigationIcon = {
                    HaloIconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(Res.drawable.halo_common_back),
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        containerColor = backgroundColor,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            AuraWebView(
                state = webViewState,
                modifier = Modifier.fillMaxSize(),
                navigator = webViewNavigator,
            )
        }
    }
}

private fun originOf(link: String?): String? {
    if (link == null || !link.contains("://")) return null
    val scheme = link.substringBefore("://").lowercase()
    // The authority ends at the first '/', '?' or '#', so any port or user info before that is
    // kept in the comparison.
    val authority = link.substringAfter("://").takeWhile { it != '/' && it != '?' && it != '#' }
    return "$scheme://${authority.lowercase()}"
}

private fun WebSettings.applyLinkViewerSettings(backgroundColor: Color) {
    // JavaScript and DOM storage must both be on, or the injected script could not run or write to
    // localStorage.
    isJavaScriptEnabled = true
    this.backgroundColor = backgroundColor
    androidWebSettings.domStorageEnabled = true
    // A wide viewport with overview mode lays the page out at its own width and zooms out to fit
    // the screen.
    androidWebSettings.useWideViewPort = true
    androidWebSettings.loadWithOverviewMode = true
    androidWebSettings.safeBrowsingEnabled = true
}
