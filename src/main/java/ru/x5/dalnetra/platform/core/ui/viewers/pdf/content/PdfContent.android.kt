/*
 * Android entry point for showing a PDF. It builds a RenderState from the current context and uri
 * and ties it to this composable's coroutine scope. It disposes that state when it is replaced or
 * removed, then hands it to AndroidPdfContent with the page and style.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import ru.x5.dalnetra.platform.core.ui.viewers.pdf.render.RenderState

@Composable
fun PdfContent(
    uri: String,
    modifier: Modifier = Modifier,
    targetPage: Int? = null,
    style: PdfContentStyle = PdfContentStyle.Default,
) {
    val context = LocalContext.current
    // This scope is cancelled when PdfContent leaves the composition, so any work launched in it
    // stops with the screen.
    val coroutineScope = rememberCoroutineScope()

    // Rebuilt whenever uri or context changes; the previous RenderState is disposed below.
    val state = remember(uri, context) {
        RenderState(
            context = context,
            filePath = uri,
            parentScope = coroutineScope,
        )
    }

    // Release the renderer when the composable leaves the composition.
    DisposableEffect(state) { onDispose { state.dispose() } }
    // targetPage is passed on unchanged, and no range check happens here.
    AndroidPdfContent(
        state = state,
        modifier = modifier,
        targetPage = targetPage,
        style = style,
    )
}
