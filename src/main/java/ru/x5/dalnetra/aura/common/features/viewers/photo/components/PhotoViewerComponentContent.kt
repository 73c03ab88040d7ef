package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun PhotoViewerContent(
    state: PhotoViewerState,
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    titleActions: @Composable RowScope.() -> Unit,
    bottomBarActions: @Composable RowScope.() -> Unit,
    onActionEvent: (action: Event) -> Unit,
    overlayContent: (@Composable () -> Unit)?,
) {
    // The counter pill is shown only when there is more than one item. currentPageIndex is
    // zero-based, so index 0 of 3 reads "1 из 3". overlayContent is always given a lambda here.
    // When overlayContent is null, that lambda draws nothing. The image fills the whole area and
    // ignores the scaffold's paddingValues.
    HaloMediaViewScaffold(
        navigationIcon = navigationIcon,
        title = title,
        actions = titleActions,
        bottomBar = bottomBarActions,
        showCounter = state.mediaData.count > 1,
        counter = {
            Text(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m4),
                text = "${state.mediaData.currentPageIndex + 1} из ${state.mediaData.count}",
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
            )
        },
        overlayContent = {
            overlayContent?.invoke()
        },
        content = {
            ImageViewPager(
                imageViewState = state.mediaState,
                modifier = Modifier.fillMaxSize(),
            )
        },
    )
}
