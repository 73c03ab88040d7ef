/*
 * Shows a WebView that lives in a WebViewContentState inside Compose. rememberWebViewContentState
 * builds the state once, the state's constructor calls createWebView to make a full-size view and
 * run the caller's setup, and WebViewContent hands that same view to AndroidView.
 */
package ru.x5.una.ui.components.webView

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
public fun WebViewContent(
    state: WebViewContentState,
    modifier: Modifier = Modifier
) {
    // The factory returns the view the state already holds instead of building a new one, so the
    // page survives recomposition.
    val factory = remember(state) {
        { _: Context -> state.webView }
    }
    // AndroidView runs its factory only once, so keying on the state makes a different state get
    // its own view.
    key(state) {
        AndroidView(factory = factory, modifier = modifier)
    }
}

internal fun createWebView(context: Context, onConfigure: (WebView) -> Unit): WebView {
    return WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Setup runs after the layout params are set, so onConfigure can override them.
        onConfigure(this)
    }
}

@Composable
public fun rememberWebViewContentState(
    context: Context,
    onConfigure: (WebView) -> Unit
): WebViewContentState = remember {
    WebViewContentState(
        context = context,
        onConfigure = onConfigure
    )
}
