/*
 * Renders a CatalogPhotoViewerComponent by handing off to the shared photo viewer Content and
 * supplying only the header.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.photoViewer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer.CatalogPhotoViewerComponent

@Composable
fun CatalogPhotoViewerComponent.Content(modifier: Modifier = Modifier) {
    photoViewerComponent.Content(
        modifier = modifier,
        title = { _: PagerState ->
            Text(
                modifier = Modifier.testTag("ConsumablesPhotoViewer_Title"),
                text = title,
                style = HaloTheme.typography.titleSmall
            )
        },
    )
}
