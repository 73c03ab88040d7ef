package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarColors
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.applyIf

/**
 * Внутренний scaffold для media viewers.
 *
 * Контейнер не задаёт собственных цветов: все визуальные цвета
 * приходят снаружи через [HaloMediaViewScaffoldColors].
 */
@Composable
internal fun HaloMediaViewScaffold(
    modifier: Modifier = Modifier,
    colors: HaloMediaViewScaffoldColors = HaloMediaViewScaffoldDefaults.colors(),
    toggleOverlayOnClick: Boolean = true,
    snackbarHost: @Composable () -> Unit = {},
    navigationIcon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    bottomBarContent: @Composable (RowScope.() -> Unit)? = null,
    overMediaContent: @Composable (BoxScope.() -> Unit)? = null,
    mediaContent: @Composable BoxScope.(
        paddingValues: PaddingValues,
    ) -> Unit,
) {
    // Состояние видимости оверлеев
    var isOverlayVisible by rememberSaveable(toggleOverlayOnClick) { mutableStateOf(true) }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (navigationIcon != null || title != null || actions != null) {
                AnimatedVisibility(
                    visible = isOverlayVisible,
                    enter = fadeIn() + slideInVertically(),
                    exit = fadeOut() + slideOutVertically(),
                ) {
                    HaloTopBar(
                        navigationIcon = navigationIcon ?: {},
                        title = title ?: {},
                        actions = actions ?: {},
                        colors = HaloTopBarColors(
                            colors.overlayColor,
                            colors.contentColor,
                            colors.contentColor,
                        )
                    )
                }
            }
        },
        bottomBar = {
            if (bottomBarContent != null) {
                AnimatedVisibility(
                    visible = isOverlayVisible,
                    enter = fadeIn() + slideInVertically { it / 2 },
                    exit = fadeOut() + slideOutVertically { it / 2 },
                ) {
                    Surface(
                        color = colors.overlayColor,
                        contentColor = colors.contentColor,
                    ) {
                        Row(
                            modifier = Modifier
                                .heightIn(min = TopAppBarDefaults.MediumAppBarCollapsedHeight)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            content = bottomBarContent,
                        )
                    }
                }
            }
        },
        snackbarHost = snackbarHost,
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .applyIf(toggleOverlayOnClick) {
                    onUnconsumedClick {
                        isOverlayVisible = !isOverlayVisible
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The content padding is handed to the media rather than applied, so the media can
            // draw under the translucent bars and decide its own insets.
            mediaContent(paddingValues)

            // Контент поверх медиа, показывается вместе с оверлеями
            AnimatedVisibility(
                visible = isOverlayVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Padding keeps the over-media content clear of the bars. It fades together with
                // them, even when overMediaContent is null.
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                    content = { overMediaContent?.invoke(this) },
                )
            }
        }
    }
}

private fun Modifier.onUnconsumedClick(onClick: () -> Unit): Modifier {
    // The handler restarts whenever a different onClick instance is passed.
    return pointerInput(onClick) {
        awaitEachGesture {
            // The Final pass runs after the media and overlay children have handled the event, so
            // with requireUnconsumed a tap that a child consumed never toggles the overlays.
            awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Final)
            // A null result means the pointer was cancelled or its up was consumed, for example by
            // a drag. The gesture then ends without a toggle.
            waitForUpOrCancellation(pass = PointerEventPass.Final) ?: return@awaitEachGesture

            // A single tap is only confirmed once the double-tap timeout passes with no second
            // unconsumed down, so the toggle lags the release by up to that timeout.
            val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
                awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Final)
            }

            // A double tap is left to the media, for example for zoom, and never flips the
            // overlays.
            if (secondDown == null) {
                onClick()
            } else {
                // Duplicate / double-tap: do not toggle overlay, but wait for release so the tap finishes.
                waitForUpOrCancellation(pass = PointerEventPass.Final)
            }
        }
    }
}

// region [Preview]
@Composable
@Preview
private fun PhotoViewerComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        HaloMediaViewScaffold(
            modifier = Modifier.fillMaxSize(),
        ) {}
    }
}
// endregion
