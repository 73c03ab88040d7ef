/*
 * Shows a swipeable row of images loaded from URL strings. Each page can be zoomed and shows a
 * loading placeholder while it loads. If a load fails or comes back empty, the page shows an error
 * view with a retry button that reloads only that page. In Compose previews each page draws a
 * static camera icon and loads nothing.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources.common_features_viewers_photo__loading_error
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.rememberZoomState
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.zoomable

/**
 * Default number of pages composed on each side of the visible one, so nearby images can start
 * loading before the user swipes to them.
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
    // The page count comes from pagerState, not from images, so the two must agree. Any page index
    // at or past images.size would throw in images[page].
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = beyondViewportPageCount,
    ) { page ->
        // Fallback для preview
        if (LocalInspectionMode.current) {
            // No URL is read in this branch, so previews need no network access or image list.
            Image(
                modifier = Modifier.fillMaxSize(),
                imageVector = HaloIcons.X24.camera,
                contentDescription = null,
            )
        } else {
            // The image state is remembered inside each page's composition. A page that leaves the
            // composed window and comes back creates a new state and loads again.
            val imageState = rememberHaloAsyncImageState(
                imageUrl = images[page],
                contentScale = ContentScale.Fit,
                filterQuality = FilterQuality.High,
            )
            // Each page has its own zoom state, and zooming is told whether the image has loaded
            // yet. A page leaves the composition once it moves out of the composed window, and its
            // zoom is lost.
            HaloAsyncImage(
                imageState = imageState,
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(
                        zoomState = rememberZoomState(),
                        isContentLoaded = imageState.isLoaded(),
                    ),
                loadingPlaceholder = loadingPlaceholder,
                emptyPlaceholder = {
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
 * Error view for a page: a crossed-image icon, the localized loading-error text and a retry
 * action.
 */
@Composable
private fun Error(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    HaloErrorState(
        modifier = modifier,
        stateIcon = HaloIcons.X24.imageCrossed,
        stateText = stringResource(Res.string.common_features_viewers_photo__loading_error),
        onRetryClick = onRetryClick,
    )
}

/**
 * A 48 dp size that other code in this module can read.
 */
internal val ProgressIndicatorSize = 48.dp
