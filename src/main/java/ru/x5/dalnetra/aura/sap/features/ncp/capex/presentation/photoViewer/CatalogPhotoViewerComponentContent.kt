/*
 * Renders a CatalogPhotoViewerComponent by delegating to the shared photo viewer content of its
 * photoViewerComponent. It supplies a one-line title and an overlay drawn over the media: a
 * circular surface near the bottom that holds a page indicator. The scaffold colors are read once
 * and passed to both the overlay and the viewer.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.photoViewer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.viewers.photo.components.HaloMediaViewScaffoldDefaults
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pageIndicator.PageIndicator
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer.CatalogPhotoViewerComponent

@Composable
fun CatalogPhotoViewerComponent.Content(
    modifier: Modifier = Modifier,
) {
    val colors = HaloMediaViewScaffoldDefaults.colors()
    // The title lambda ignores its parameter and cuts the component's title to one line with an
    // ellipsis.
    photoViewerComponent.PhotoViewerContent(
        modifier = modifier,
        title = { _ ->
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        overMediaContent = { pagerState ->
            if (pagerState.pageCount >= 1) {
                // Modifier.align with an Alignment comes from a box scope, which places the
                // surface at the bottom centre, lifted 60 dp.
                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 60.dp),
                    shape = CircleShape,
                    color = colors.overlayColor,
                ) {
                    // With a single page the surface is left empty, and the indicator appears only
                    // when there are pages to switch between.
                    if (pagerState.pageCount > 1) {
                        // The current page is read from the pager state, so the highlighted dot
                        // follows the user's swipes.
                        PageIndicator(
                            modifier = Modifier.padding(
                                horizontal = HaloTheme.spacings.m4,
                                vertical = HaloTheme.spacings.m3,
                            ),
                            totalPages = pagerState.pageCount,
                            currentPage = pagerState.currentPage,
                            selectedColor = HaloTheme.colors.inverseOnSurface,
                            unselectedColor = HaloTheme.colors.onSurfaceVariant,
                            indicatorSize = HaloTheme.spacings.m4,
                        )
                    }
                }
            }
        },
        colors = colors,
    )
}
