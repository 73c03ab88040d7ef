/*
 * Shows remote images full screen, either one image through a HaloAsyncImageState or a list of
 * image paths in a horizontal pager. The single-image form fills its box, is clickable as a whole
 * and shows a centered spinner while loading. The pager form builds an async image state and a
 * zoom state for each page, and shows the shared Error view with a retry button when a page has no
 * image or fails to load. ImageProgress and ProgressIndicatorSize give both forms the same loading
 * spinner.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources.common_features_viewers_photo__loading_error
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.rememberZoomState
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.zoomable

/**
 * Fullscreen image content shown inside the area left by the scaffold bars.
 *
 * @param imageViewState State of the image to display
 * @param modifier Outer modifier from scaffold
 * @param contentScale How the image is scaled inside the available area
 * @param onImageClick Called when the image is clicked
 */
@Composable
fun ImageViewPager(
    imageViewState: HaloAsyncImageState,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Inside,
    onImageClick: () -> Unit = {},
) {
    // The click modifier is on the full-size image, so a tap anywhere in this box calls
    // onImageClick, not only a tap on the drawn picture.
    Box(modifier) {
        // The image scales as its state says (contentScale stays for callers of the old form).
        HaloAsyncImage(
            state = imageViewState,
            modifier = Modifier.fillMaxSize().clickable(onClick = onImageClick),
            // Shown centered while the image is loading
            loadingPlaceholder = {
                CircularProgressIndicator(
                    Modifier
                        .align(Alignment.Center)
                        .size(ProgressIndicatorSize),
                    strokeWidth = HaloTheme.strokes.thick.width,
                    color = HaloTheme.colors.surfaceContainerHighest,
                )
            },
        )
    }
}

/**
 * Two pages on each side of the visible one stay composed, so neighbours start loading before the
 * user swipes to them.
 */
private const val BEYOND_VIEWPORT_PAGE_COUNT = 2

@Composable
fun ImageViewPager(
    images: List<String>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    beyondViewportPageCount: Int = BEYOND_VIEWPORT_PAGE_COUNT,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = { ImageProgress() },
) {
    // The page count comes from pagerState, while each page indexes images directly, so the
    // pager's count must not be larger than images.size or images[page] will fail.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = beyondViewportPageCount,
    ) { page ->
        // Fallback для preview
        if (LocalInspectionMode.current) {
            // Preview tools cannot load remote images, so each page shows a camera icon instead.
            Image(
                modifier = Modifier.fillMaxSize(),
                imageVector = HaloIcons.X24.camera,
                contentDescription = null,
            )
        } else {
            // Each page remembers its own state for its path and fits the whole image inside the
            // page with high-quality filtering.
            val imageState = rememberHaloAsyncImageState(
                imagePath = images[page],
                contentScale = ContentScale.Fit,
                filterQuality = FilterQuality.High,
            )
            // Each page gets its own remembered zoom state and receives imageState.isLoaded.
            // Missing and failed images get the same Error view, and the retry lambda is
            // remembered per imageState so it keeps its identity across recompositions.
            HaloAsyncImage(
                state = imageState,
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(
                        zoomState = rememberZoomState(),
                        isContentLoaded = imageState.isLoaded,
                    ),
                loadingPlaceholder = loadingPlaceholder,
                noImagePlaceholder = {
                    Error(
                        modifier = Modifier.align(Alignment.Center),
                        onRetryClick = remember(imageState) { { imageState.refresh() } },
                    )
                },
                errorPlaceholder = {
                    Error(
                        modifier = Modifier.align(Alignment.Center),
                        onRetryClick = remember(imageState) { { imageState.refresh() } },
                    )
                }
            )
        }
    }
}

/**
 * The shared error view: a crossed-image icon, the localized loading-error text and a button that
 * calls onRetryClick.
 */
@Composable
private fun Error(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    HaloErrorState(
        modifier = modifier,
        icon = HaloIcons.X24.imageCrossed,
        text = stringResource(Res.string.common_features_viewers_photo__loading_error),
        onButtonClick = onRetryClick,
    )
}

/**
 * 48 dp is shared by both spinners so the single-image and pager loading states look the same.
 */
internal val ProgressIndicatorSize = 48.dp

/**
 * Индикатор загрузки страницы — тот же, что в [ImageViewPager] для одного изображения.
 */
@Composable
private fun BoxScope.ImageProgress() {
    // Needs BoxScope so it can center itself in the page box that the image gives its
    // placeholders.
    CircularProgressIndicator(
        Modifier
            .align(Alignment.Center)
            .size(ProgressIndicatorSize),
        strokeWidth = HaloTheme.strokes.thick.width,
        color = HaloTheme.colors.surfaceContainerHighest,
    )
}
