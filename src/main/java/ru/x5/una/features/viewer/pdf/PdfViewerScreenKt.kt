/*
 * Draws a PDF as a scrollable, zoomable list of pages. PdfViewerScreen builds a PdfRendererState
 * for the file, tied to the composition, and lists one Page for each page the renderer reports.
 * Each Page calls requestPage with its index and the view's pixel width when it enters composition
 * and disposePage when it leaves. It then draws nothing, a blank placeholder or the bitmap,
 * depending on the collected content. A pinch gesture scales the whole list between MIN_ZOOM and
 * MAX_ZOOM.
 */
package ru.x5.una.features.viewer.pdf

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import ru.x5.una.ui.theme.UnaTheme
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.scaffold.UnaScaffold

/**
 * Bounds of the pinch scale; at 1 the pages are drawn at their laid-out width, so pinching cannot
 * shrink them below it.
 */
private const val MAX_ZOOM = 5f
private const val MIN_ZOOM = 1f
/**
 * Remembers a [PdfRendererState] for the PDF at [filePath], disposed when it leaves the composition.
 */
@Composable
internal fun rememberPdfRendererState(
    filePath: String,
): PdfRendererState {
    val context = LocalContext.current
    // Handed to PdfRendererState; this scope is cancelled when the composable leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Rebuilt whenever filePath or context changes; the previous renderer is disposed below.
    val renderer = remember(filePath, context) { PdfRendererState(context, filePath, scope) }

    // Keyed on the renderer, so when filePath or context changes, the old instance's onDispose
    // runs before the new instance's effect starts.
    DisposableEffect(renderer) {
        onDispose {
            renderer.dispose()
        }
    }
    return renderer
}

/**
 * Renders the page at [index].
 *
 * @param width the desired width of the view
 */
@Composable
internal fun PdfRendererState.Page(
    index: Int,
    width: Int,
    modifier: Modifier = Modifier,
) {
    // When the collected content is null, nothing is drawn for this page.
    val pageContent by collectPageContentAsState(index)

    // Keyed on index, so a page scrolled out of the LazyColumn calls disposePage, and calls
    // requestPage again when it scrolls back in.
    DisposableEffect(index) {
        requestPage(index, width)
        onDispose {
            disposePage(index)
        }
    }

    when (val currentPageContent = pageContent) {
        null -> {}
        is PageContent.Blank -> {
            // Blank's width and height are pixels; converting them to dp keeps the placeholder at
            // the page's on-screen size.
            with(LocalDensity.current) {
                Box(Modifier
                    .size(
                        currentPageContent.width.toDp(),
                        currentPageContent.height.toDp(),
                    )
                    .background(UnaTheme.colors.surface))
            }
        }
        is PageContent.Ready -> {
            // FillWidth scales the bitmap to the full width and derives the height from its aspect
            // ratio. The description is one-based, so index 0 reads "Page 1".
            Image(
                bitmap = currentPageContent.bitmap.asImageBitmap(),
                contentDescription = "Page ${index + 1}",
                modifier = modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

        }
    }
}

/**
 * The PDF at [data]'s path, its pages one under another at the screen's width (pinch to zoom between 1x and 5x); the
 * close button and system back pop this screen, or finish the activity when it is the only one.
 */
@Parcelize
internal class PdfViewerScreen(
    private val data: PdfViewerScreenData,
) : ComposableNavigationNode {

    @Composable
    override fun Content() {
        // Throws when no stack navigator is present in the composition.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        // Remembered per navigator and activity so the close button and BackHandler share one
        // lambda.
        val onClose = remember(navigator, activity) {{
            if (!navigator.pop()) activity.finish()
        }}

        BackHandler(onBackPressed = onClose)

        UnaScaffold(
            topBar = {
                UnaTopAppBar(
                    title = AnnotatedString(""),
                    navigationIcon = { IconButton(onClick = onClose) { PdfCloseIcon() } },
                )
            },
        ) { paddingValues ->
            val state = rememberPdfRendererState(filePath = data.path.orEmpty())
            // Plain remember, so the zoom returns to 1 whenever this composition is recreated.
            var scale by remember { mutableFloatStateOf(MIN_ZOOM) }
            // Only the zoom factor is used; pan and rotation are ignored. For example, scale 4
            // with change 1.5 gives 6, clamped to 5; scale 1 with change 0.8 gives 0.8, clamped to
            // 1.
            val zoom = rememberTransformableState { change, _, _ ->
                scale = (scale * change).coerceIn(MIN_ZOOM, MAX_ZOOM)
            }
            // transformable sits on the box rather than the list, so the gesture area stays the
            // padded screen area whatever the list's scale.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .transformable(zoom),
            ) {
                // Pixel width of the padded area, passed to every page as its requested width.
                val width = with(LocalDensity.current) { maxWidth.roundToPx() }
                // graphicsLayer scales the list's drawing around its centre without changing its
                // layout size.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(scaleX = scale, scaleY = scale),
                ) {
                    // Zero items while pdfRenderer is null.
                    items(state.pdfRenderer?.pageCount ?: 0) { index ->
                        state.Page(index = index, width = width)
                    }
                }
            }
        }
    }
}
