/*
 * Draws the web viewer as a composable navigation node. Content finds the stack navigator and the
 * hosting activity, builds one close action, and uses it for both system back and the top bar's
 * cross icon. Below the bar a platform WebView fills the area inside the scaffold padding.
 */
package ru.x5.una.features.viewer.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.scaffold.UnaScaffold

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * A shared cross icon with no content description, tinted with the theme's primary content colour.
 */
val closeIcon: @Composable () -> Unit = {
    UnaTheme.icons.x24.cross.Icon(
        contentDescription = null,
        tint = UnaTheme.colors.contentPrimary
    )
}

/**
 * The web page at [data]'s url under a top bar with its title; the close button and system back pop this screen, or
 * finish the activity when it is the only one.
 */
@Parcelize
internal class WebViewerScreen(
    private val data: WebViewerScreenData,
) : ComposableNavigationNode {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        // Keyed on navigator and activity, so the same close lambda is reused across
        // recompositions and rebuilt only when either of them changes.
        val onClose = remember(navigator, activity) {{
            if (!navigator.pop()) activity.finish()
        }}

        BackHandler(onBackPressed = onClose)

        UnaScaffold(
            topBar = {
                UnaTopAppBar(
                    title = AnnotatedString(data.title.orEmpty()),
                    navigationIcon = { IconButton(onClick = onClose, content = closeIcon) },
                )
            },
        ) { paddingValues ->
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                factory = { context ->
                    WebView(context).apply {
                        // links open in this view rather than in another app
                        webViewClient = WebViewClient()
                        // The factory runs only when the view is first created, so the url loads
                        // once, and a later recomposition does not reload it. A null url leaves
                        // the WebView blank.
                        data.url?.let(::loadUrl)
                    }
                },
            )
        }
    }
}
