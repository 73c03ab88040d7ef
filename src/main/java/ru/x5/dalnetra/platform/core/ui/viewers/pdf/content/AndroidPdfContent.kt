/*
 * Shows a PDF as a vertical list of page images that can be pinch-zoomed and panned, and shows an
 * error placeholder instead when loading has failed. AndroidPdfContent reads a RenderState and,
 * when a renderer is present, builds one list item per page; each item calls Page. Page asks the
 * state to render its index when it enters composition and releases it when it leaves. The zoom
 * scale and pan offset are written by the transform callback and read by the list's graphics
 * layer. A one-time effect scrolls the list to a requested start page once items exist.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources.Res
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources.pdf_viewer_open_error_description
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources.pdf_viewer_open_error_title
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.model.Offset
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.render.PageContent
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.render.PdfLoadState
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.render.RenderState

/**
 * Upper bound on scroll-then-wait-a-frame rounds in the auto-scroll loop, so it ends after at most
 * 60 frames even if the page never becomes first visible.
 */
private const val MAX_SCROLL_ATTEMPTS: Int = 60

/**
 * Upper clamp for the scale; with MIN_ZOOM at 1, content can be enlarged up to five times but
 * never shrunk below its laid-out size.
 */
private const val MAX_ZOOM: Float = 5f

/**
 * Минимальный зум viewer'а.
 */
private const val MIN_ZOOM: Float = 1f



/**
 * Picks between the error placeholder and the zoomable page list. The box's maxWidth and
 * maxHeight, in pixels, bound panning, and maxWidth is also the render width for every page.
 */
@Composable
internal fun AndroidPdfContent(
    state: RenderState,
    modifier: Modifier = Modifier,
    targetPage: Int? = null,
    style: PdfContentStyle = PdfContentStyle.Default,
) {



    // clipToBounds keeps the scaled layer from drawing outside this box.
    BoxWithConstraints(modifier = modifier.clipToBounds()) {



        // Scale is kept across recreation by rememberSaveable, while offset uses plain remember
        // and starts again at zero.
        var scale by rememberSaveable { mutableFloatStateOf(1f) }

        // Layer translation in pixels, kept within the pan limits computed from the current scale.
        var offset by remember { mutableStateOf(Offset.Zero) }



        // Zoom multiplies the scale, which is clamped to [1, 5]; the limits are then computed from
        // the clamped value. For example, with maxWidth 1080 and scale 2, extraWidth is 1080 and
        // offset.x stays within [-540, 540]. At scale 1 both limits are 0, so the offset is pinned
        // to zero. The pan delta is multiplied by the scale before it is added.
        val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
            scale = (scale * zoomChange).coerceIn(minimumValue = MIN_ZOOM, maximumValue = MAX_ZOOM)

            // The layer scales around its centre, so the overflow is split evenly on both sides,
            // which is why each limit is half the extra size.
            val extraWidth = (scale - 1) * this@BoxWithConstraints.constraints.maxWidth
            val extraHeight = (scale - 1) * this@BoxWithConstraints.constraints.maxHeight

            val maxX = extraWidth / 2
            val maxY = extraHeight / 2

            offset = Offset(
                x = (offset.x + scale * panChange.x).coerceIn(-maxX, maxX),
                y = (offset.y + scale * panChange.y).coerceIn(-maxY, maxY),
            )
        }


        // Shared by the auto-scroll effect and the LazyColumn, so the effect can read layout info
        // and scroll the same list.
        val listState = rememberLazyListState()

        val renderer = state.pdfRenderer

        // Авто-скролл к targetPage при первом открытии документа.
        // Ждём пока LazyColumn зафиксирует totalItemsCount (новые items появились),
        // затем scrollToItem + withFrameNanos — чтобы измерения прошли.
        // Число попыток ограничено, чтобы не скроллить бесконечно,
        // если страница так и не становится первой видимой.
        // targetPage == null / 0 / out-of-bounds — не скроллим вообще.
        LaunchedEffect(renderer, targetPage) {
            val currentRenderer = state.pdfRenderer ?: return@LaunchedEffect
            val pageCount = currentRenderer.pageCount
            if (pageCount == 0) return@LaunchedEffect
            // A result of 0 ends the effect, since the list already starts at item 0.
            val effective = resolveInitialPdfPage(targetPage, pageCount)
            if (effective == 0) return@LaunchedEffect
            // Suspends until the list has laid out at least one item; scrolling earlier would have
            // nothing to scroll to.
            snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > 0 }
            var attempts = 0
            // Each round scrolls and then waits one frame, so the check sees the layout after that
            // scroll. Near the list end, a page that cannot reach the top keeps the loop running
            // until the attempt limit.
            while (
                listState.firstVisibleItemIndex != effective &&
                attempts < MAX_SCROLL_ATTEMPTS
            ) {
                listState.scrollToItem(effective)
                withFrameNanos { }
                attempts++
            }
        }

        // При `PdfLoadState.Failed` вместо LazyColumn со страницами
        // показываем плейсхолдер с сообщением об ошибке.
                if (state.loadState == PdfLoadState.Failed) {
                    // On failure the page list is not composed at all, so no pages are requested.
                    PdfLoadErrorPlaceholder(
                        modifier = Modifier.fillMaxSize(),
                        style = style,
                    )
                } else {
                    // Рендерер может отсутствовать — тогда ничего не рисуем.
                    state.pdfRenderer?.let { renderer ->
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer {
                                    // Zoom and pan are applied only as a drawing transform, so
                                    // page layout and render width stay the same at any zoom.
                                    scaleX = scale
                                    scaleY = scale
                                    translationX = offset.x
                                    translationY = offset.y
                                }
                                .transformable(state = transformableState),
                            state = listState,
                            verticalArrangement = Arrangement.spacedBy(style.spacingM4),
                        ) {
                            // Every page gets the box's full max width in pixels, which is passed
                            // to Page as its render width.
                            items(renderer.pageCount) { index ->
                                val pageWidth = this@BoxWithConstraints.constraints.maxWidth
                                state.Page(
                                    index = index,
                                    width = pageWidth,
                                    modifier = Modifier.background(style.surfaceColor),
                                    style = style,
                                )
                            }
                        }
                    }
                }
    }
}

/**
 * UI-плейсхолдер для ситуации, когда PDF не удалось открыть
 * (`PdfLoadState.Failed`).
 */
@Composable
private fun PdfLoadErrorPlaceholder(
    modifier: Modifier = Modifier,
    style: PdfContentStyle = PdfContentStyle.Default,
) {
    Box(
        modifier = modifier.background(style.surfaceColor),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = style.spacingM6),
            verticalArrangement = Arrangement.spacedBy(style.spacingM2),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(Res.string.pdf_viewer_open_error_title),
                color = style.onSurfaceColor,
                textAlign = TextAlign.Center,
                style = style.titleMedium,
            )
            Text(
                text = stringResource(Res.string.pdf_viewer_open_error_description),
                color = style.onSurfaceVariantColor,
                textAlign = TextAlign.Center,
                style = style.bodyMedium,
            )
        }
    }
}

/**
 * Renders one page from the content state collected for its index. The DisposableEffect is keyed
 * only on index: it requests rendering at the given width and releases the page when the item
 * leaves composition. A change in width alone does not send a new request.
 */
@Composable
internal fun RenderState.Page(
    index: Int,
    width: Int,
    modifier: Modifier = Modifier,
    style: PdfContentStyle = PdfContentStyle.Default,
) {
    val pageContent by collectPageContentAsState(index)

    DisposableEffect(index) {
        this@Page.requestPage(index, width)
        onDispose { disposePage(index) }
    }

    when (val content = pageContent) {
        is PageContent.Ready -> {
            // The page number in the content description is one-based (index + 1).
            Image(
                bitmap = content.bitmap.asImageBitmap(),
                contentDescription = "Page ${index + 1}",
                modifier = modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        is PageContent.Blank -> {
            // Converts the blank content's width and height, treated as pixels, to dp so the
            // placeholder box keeps the page's space.
            val density = LocalDensity.current
            Box(
                modifier = Modifier
                    .size(
                        width = with(density) { content.width.toDp() },
                        height = with(density) { content.height.toDp() },
                    )
                    .background(style.surfaceColor),
            )
        }
        // Draws nothing, so the item takes up no height until content arrives.
        null -> { /* содержимое страницы ещё не готово — ничего */ }
    }
}
