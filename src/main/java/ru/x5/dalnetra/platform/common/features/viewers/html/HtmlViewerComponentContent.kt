/*
 * Renders the HTML viewer. The Content extension reads the component's state and forwards back
 * clicks as intents. HtmlViewerComponentContent draws a Scaffold whose top bar shows the title and
 * a back arrow, with a WebView below it. The markup is wrapped in a fixed light page before
 * loading, so text stays black on white whatever the device theme.
 */
package ru.x5.dalnetra.platform.common.features.viewers.html

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewStateWithHTMLData
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.UnlockScreenOrientation
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack

val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = HaloIcons.X24.Close,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface,
    )
}

@Composable
fun HtmlViewerComponent.Content(modifier: Modifier = Modifier) {
    // Inside this block, uiState and postIntent come from the component passed as this.
    ScreenMviComponentContent(this) {

        UnlockScreenOrientation()

        val state = uiState.value

        // The back arrow does not route by itself; it posts BackClick, which the component turns
        // into Route.Back.
        HtmlViewerComponentContent(
            state = state,
            onBackClick = { postIntent(HtmlViewerComponent.Intent.BackClick) },
            modifier = modifier
        )
    }
}

@Composable
fun HtmlViewerComponentContent(
    state: HtmlViewerComponent.State,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Wraps the content in a page that always renders light, regardless of the system theme
    val forcedLightHtml = """
    <html style="background: white; color: black;">
    <head>
        <meta name="color-scheme" content="light only">
        <style>
            body {
                background: white !important;
                color: black !important;
                margin: 0;
                padding: 16px;
            }
        </style>
    </head>
    <body>
    ${state.content}
    </body>
    </html>
"""

    // For content "<p>Hi</p>", the page is a 16px-padded white body holding that paragraph in
    // black. The !important rules override colours set by the fragment's own non-important styles.
    val webViewState = rememberWebViewStateWithHTMLData(forcedLightHtml, mimeType = "text/html")
    // The content slot applies the Scaffold's padding values before fillMaxSize, so the web view
    // starts below the top bar and fills only the space left.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = state.title,
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick
                    ) {
                        // Tinted with the theme's onSurface colour, the same one closeIconLambda
                        // uses.
                        HaloIcon(
                            tint = HaloTheme.colors.onSurface,
                            icon = HaloIcons.X24.arrowBack
                        )
                    }
                },
            )
        },
        content = { paddingValues ->
            WebView(
                state = webViewState,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            )
        }
    )
}
