/*
 * Shows one navigation screen with a title bar and a WebView that displays the HTML held in
 * HtmlViewerScreenData. The node is Parcelable, so its data is carried with the navigation stack.
 * System back and the top-bar button both pop the stack, or finish the hosting activity when
 * nothing is popped. The HTML is wrapped into a full document padded by the theme's side offset,
 * then base64-encoded and loaded once.
 */
package ru.x5.una.features.viewer.html

import android.util.Base64
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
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
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

@Parcelize
internal class HtmlViewerScreen(
    private val data: HtmlViewerScreenData,
) : ComposableNavigationNode {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity

        // When pop() returns false, the stack is treated as being at its root, so the last screen
        // closes the activity.
        val onBack = remember(navigator, activity) {{
            if (!navigator.pop()) {
                activity.finish()
            }
        }}

        BackHandler(onBackPressed = onBack)

        UnaScaffold(
            topBar = {
                TopBar(
                    title = data.title.orEmpty(),
                    isCloseIcon = data.isCloseIcon,
                    onBackClick = remember(navigator, activity) {{
                        if (!navigator.pop()) {
                            activity.finish()
                        }
                    }},
                )
            },
        ) { paddingValues ->
            val contentPadding = with(LocalDensity.current) { UnaTheme.dimens.offset.side.roundToPx() }
            // With no keys, the document is built once while this content stays in composition, so
            // a later change in padding is not applied.
            val htmlContent = remember { wrapInHtml(data.content, contentPadding) }
            // Only a factory is given, so the page loads once when the WebView is created and is
            // not reloaded on recomposition.
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                factory = { context ->
                    WebView(context).apply {
                        // The UTF-8 bytes are base64-encoded without trailing '=' padding, and the
                        // "base64" argument tells WebView to decode them before rendering as
                        // CONTENT_TYPE.
                        loadData(Base64.encodeToString(htmlContent.orEmpty().toByteArray(Charsets.UTF_8), Base64.NO_PADDING), CONTENT_TYPE, "base64")
                    }
                },
            )
        }
    }

    @Composable
    private fun TopBar(
        title: String,
        isCloseIcon: Boolean,
        onBackClick: () -> Unit,
    ) {
        // isCloseIcon only switches the icon between a cross and a back arrow. Both icons call the
        // same onBackClick.
        UnaTopAppBar(
            title = AnnotatedString(title),
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    (if (isCloseIcon) UnaTheme.icons.x24.cross else UnaTheme.icons.x24.arrowBack).Icon(
                        tint = UnaTheme.colors.contentPrimary
                    )
                }
            }
        )
    }
}

// Wraps the HTML fragment into a full document with side padding and images scaled to the screen width
private fun wrapInHtml(html: String?, contentPadding: Int): String =
    buildString {
        // user-scalable=no and initial-scale=1 keep the page at device width without pinch zoom,
        // and trimIndent strips the shared leading indentation of the raw string.
        append("""
            <!doctype html>
            <html><head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width,height=device-height,user-scalable=no,initial-scale=1">
            <style>
            body { 
               padding: ${contentPadding}px;
            }
            img {
                max-width: 100%;
                height: auto;
            }
            </style>
            </head><body>
        """.trimIndent())
        append(html)
        append("</body></html>")
    }

private const val CONTENT_TYPE = "text/html"

private const val CONTENT_ENCODING = "utf-8"
