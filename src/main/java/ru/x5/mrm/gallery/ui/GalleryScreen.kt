/*
 * Shows a full-screen swipeable photo viewer as a parcelable navigation node built from a list of
 * image URLs and a starting index. Content sets the system bar colours and back handling, then
 * lays out a horizontal pager of zoomable images with a fading top bar over it. One tap flag is
 * shared between the pages and the bar: tapping any loaded image flips it, and the bar slides in
 * or out to match. The pager state also feeds the bar's "current of total" title, so the title
 * follows swipes. The system back gesture and the bar's arrow call the same back action.
 */
package ru.x5.mrm.gallery.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.image.AppAsyncImage
import ru.x5.mrm.composeUiComponents.image.rememberAppAsyncImageState
import ru.x5.mrm.composeUiComponents.modifier.zoomable
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Parcelable, so the node can be saved and restored with its URL list and starting page;
 * photoIndex is zero-based and defaults to the first photo.
 */
@Parcelize
public class GalleryScreen(
    private val photoUrls: List<String>,
    private val photoIndex: Int = 0,
) : ComposableNavigationNode {

    @Composable
    override fun Content() {
        AppTheme(true) {
            // Plain remember, not rememberSaveable, so the bar goes back to visible whenever this
            // composition is recreated.
            var isToolbarVisible by remember { mutableStateOf(true) }

            // The toolbar background below uses this same overlay colour, so the status bar and
            // the top bar read as one strip.
            val systemBarsColor = AppTheme.colors.overlay64
            SystemUi(
                statusBarColor = systemBarsColor,
                navigationBarColor = systemBarsColor,
            ) {
                val navigator = LocalStackNavigator.currentOrThrow
                val context = LocalContext.current
                val activity = context.getActivity()
                // Closes the activity when there is nothing left to pop
                val onBackClick: () -> Unit = remember(navigator, activity) {
                    {
                        if (!navigator.pop()) {
                            activity.finish()
                        }
                    }
                }

                // Routes the system back gesture through the same action as the toolbar arrow, so
                // both leave the screen the same way.
                BackHandler(onBack = onBackClick)

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart,
                ) {
                    AppTheme {
                        // Remembered, so the page the user swiped to survives recomposition; the
                        // count lambda reads photoUrls.size each time it is asked. For example,
                        // photoIndex 2 with five URLs opens on the third photo.
                        val pagerState = rememberPagerState(
                            initialPage = photoIndex,
                            pageCount = { photoUrls.size },
                        )

                        // Keeps two pages composed on each side of the visible one, so neighbours
                        // start loading early; on page 3, pages 1 through 5 are composed.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize(),
                            beyondViewportPageCount = 2,
                        ) { pageIndex ->
                            val imageState = rememberAppAsyncImageState(
                                imagePath = photoUrls[pageIndex],
                                contentScale = ContentScale.Fit,
                                filterQuality = FilterQuality.High,
                            )
                            AppAsyncImage(
                                state = imageState,
                                modifier = Modifier.fillMaxSize()
                                    .zoomable(
                                        enabled = imageState.isLoaded,
                                        onClick = { isToolbarVisible = !isToolbarVisible },
                                    ),
                                loadingPlaceholder = { Progress(Modifier.align(Alignment.Center)) },
                                errorPlaceholder = {
                                    Error(
                                        modifier = Modifier.align(Alignment.Center),
                                        onRetryClick = remember(imageState) {
                                            { imageState.refresh() }
                                        }
                                    )
                                },
                            ) {}
                        }

                        // The bar slides in from above and back out by its own full height (-it)
                        // while fading.
                        AnimatedVisibility(
                            visible = isToolbarVisible,
                            enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
                            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
                        ) {
                            // The background is drawn under the status bar, while the inset
                            // padding pushes the bar's content below it.
                            Box(
                                modifier = Modifier
                                    .background(AppTheme.colors.overlay64)
                                    .windowInsetsPadding(WindowInsets.statusBars)
                            ) {
                                // Reading currentPage here makes the title recompose as the user
                                // swipes.
                                TopBar(
                                    currentPhotoIndex = pagerState.currentPage,
                                    photosCount = photoUrls.size,
                                    onBackClick = onBackClick,
                                    modifier = Modifier.align(Alignment.TopCenter),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Progress(modifier: Modifier = Modifier) {
        // Spinner shown centred on a page while its image loads.
        CircularProgressIndicator(
            modifier = modifier.size(AppTheme.dimens.size.imageS),
            color = AppTheme.colors.iconWhite,
            strokeWidth = AppTheme.dimens.offset.dp2,
        )
    }

    @Composable
    private fun Error(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
        // Transparent background, so the error message sits directly on the viewer's dark page
        // backdrop.
        ListEmptyState(
            text = stringResource(R.string.photo_loading_error),
            modifier = modifier,
            textColor = AppTheme.colors.textWhite,
            icon = AppTheme.icons.x24.imageNotFound,
            iconColor = AppTheme.colors.iconWhite,
            buttonText = stringResource(R.string.try_againt_variant),
            onButtonClick = onRetryClick,
            backgroundColor = AppTheme.colors.transparent
        )
    }

    @Composable
    private fun TopBar(
        currentPhotoIndex: Int,
        photosCount: Int,
        onBackClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Turns the zero-based page into a one-based number: page 0 of 4 photos passes 1 and 4 to
        // the format string.
        AppTopBar(
            title = stringResource(R.string.view_one_of, currentPhotoIndex + 1, photosCount),
            actions = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
            modifier = modifier,
            backgroundColor = AppTheme.colors.transparent,
            contentColor = AppTheme.colors.textWhite,
            elevation = AppTheme.elevations.none
        )
    }
}
