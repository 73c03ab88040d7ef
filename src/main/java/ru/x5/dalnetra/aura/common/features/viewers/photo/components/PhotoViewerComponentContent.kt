/*
 * Connects photo viewer state to the scaffolds in this package. PhotoViewerContent uses the public
 * HaloMediaViewScaffold to show a single HaloAsyncImageState with a "current of total" counter
 * pill. The deprecated PhotoViewerComponent.Content reads the component's uiState, creates one
 * PagerState for the photo list and gives that same state to every slot lambda and to the pager.
 * Its bars can hide on tap and its messages appear in the snackbar host.
 */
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
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.getValue
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * The counter is shown only for more than one item, and it turns the zero-based index into a
 * one-based position: index 0 of 3 reads "1 из 3". The content lambda ignores the Scaffold
 * padding, so the image fills the whole screen behind the bars.
 */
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

/**
 * Everything runs inside ScreenMviComponentContent, which supplies uiState and messageHostState
 * here.
 */
@Deprecated("")
@Composable
fun PhotoViewerComponent.Content(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    title: (@Composable (PagerState) -> Unit)? = null,
    actions: (@Composable RowScope.(PagerState) -> Unit)? = null,
    overMediaContent: (@Composable BoxScope.(PagerState) -> Unit)? = null,
    bottomBarContent: (@Composable RowScope.(PagerState) -> Unit)? = null,
    colors: HaloMediaViewScaffoldColors = HaloMediaViewScaffoldDefaults.colors()
) {
    ScreenMviComponentContent(this) {
        val currentState by uiState
        // initialPage is read only when the pager state is first created, so later index changes
        // do not move the pager. The page count lambda reads currentState on each call, so it
        // follows the photo list as it changes.
        val pagerState: PagerState = rememberPagerState(
            initialPage = currentState.index,
            pageCount = { currentState.photos.size }
        )

        // Title is always passed as a non-null lambda, so the top bar is always present and can
        // hide on tap. A null actions, bottomBarContent or overMediaContent stays null, and each
        // non-null slot is wrapped to receive the shared pagerState. The navigation slot wraps the
        // caller's icon in a button that posts BackClick. The pager is padded by the Scaffold
        // insets, so photos are laid out between the bars.
        HaloMediaViewScaffold(
            modifier = modifier,
            colors = colors,
            snackbarHost = { AuraMessageHost(messageHostState) },
            navigationIcon = {
                IconButton(onClick = { this@Content.postIntent(PhotoViewerComponent.Intent.BackClick) }) {
                    navigationIcon()
                }
            },
            title = { title?.invoke(pagerState) },
            actions = actions?.let { actions -> { actions(pagerState) } },
            bottomBarContent = bottomBarContent?.let { bottomBarContent -> { bottomBarContent(pagerState) } },
            overMediaContent = overMediaContent?.let { overMediaContent -> { overMediaContent(pagerState) } },
        ) { paddingValues: PaddingValues ->
            ImageViewPager(
                images = currentState.photos,
                pagerState = pagerState,
                modifier = Modifier.fillMaxSize().padding(paddingValues),
            )
        }
    }
}
