/*
 * Provides the fullscreen chrome for media viewers: a top bar, a bottom bar and a content area,
 * with overlays drawn above the media. HaloMediaViewScaffoldColors carries three colors, and
 * HaloMediaViewScaffoldDefaults fills them in. The public HaloMediaViewScaffold keeps its bars
 * fixed and can draw a page counter. The internal overload wraps both bars and the over-media slot
 * in AnimatedVisibility driven by one isOverlayVisible flag, which onUnconsumedClick flips when
 * the user single-taps an area no child has claimed.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowUpLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Share
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarColors
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.applyIf

@Immutable
public data class HaloMediaViewScaffoldColors(
    public val containerColor: Color,
    public val overlayColor: Color,
    public val contentColor: Color,
)

/**
 * Defaults are a black background, half-transparent black overlays and white content; callers
 * override any one of them by name and keep the rest.
 */
public object HaloMediaViewScaffoldDefaults {
    @Composable
    public fun colors(
        containerColor: Color = Color.Black,
        overlayColor: Color = Color.Black.copy(alpha = 0.5f),
        contentColor: Color = Color.White,
    ): HaloMediaViewScaffoldColors = HaloMediaViewScaffoldColors(
        containerColor = containerColor,
        overlayColor = overlayColor,
        contentColor = contentColor,
    )
}

/**
 * Fullscreen chrome scaffold for Halo media viewers.
 *
 * The scaffold owns the common media-view structure:
 * top bar, content area, bottom bar, and counter overlay.
 */
@Composable
public fun HaloMediaViewScaffold(
    modifier: Modifier = Modifier,
    colors: HaloMediaViewScaffoldColors = HaloMediaViewScaffoldDefaults.colors(),
    showCounter: Boolean = false,
    counter: (@Composable () -> Unit)? = null,
    navigationIcon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: @Composable RowScope.() -> Unit,
    overlayContent: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable BoxScope.(PaddingValues) -> Unit,
) {
    // The top bar gets no colors argument here, so it uses the HaloTopBar defaults. The bottom bar
    // is a bare Row with no surface behind it, so colors.overlayColor never reaches either bar in
    // this overload.
    Scaffold(
        modifier = modifier,
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        topBar = {
            HaloTopBar(
                navigationIcon = navigationIcon,
                content = title,
                actions = actions,
            )
        },
        bottomBar = {
            Row(content = bottomBar)
        },
        content = { paddingValues ->
            Box(modifier = Modifier.fillMaxSize()) {
                // Content receives the Scaffold insets but the surrounding Box is not padded, so
                // each content lambda decides whether to keep clear of the bars. Drawing order in
                // the Box is content, counter, overlay, and each later item is drawn on top of the
                // earlier ones.
                content(paddingValues)
                // Both conditions are required: showCounter = true with a null counter draws
                // nothing, and a counter lambda with showCounter = false is ignored.
                if (showCounter && counter != null) {
                    // A pill-shaped overlay at the top center, inset by the m8 spacing, so the
                    // counter stays readable over bright media.
                    Surface(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(HaloTheme.spacings.m8),
                        shape = CircleShape,
                        color = colors.overlayColor,
                        contentColor = colors.contentColor,
                    ) {
                        counter()
                    }
                }
                // Receives this Box's scope, so the caller can position its items with align;
                // because it is composed last, it sits above the counter.
                overlayContent?.invoke(this)
            }
        },
    )
}

/**
 * The preview leaves showCounter at false and draws its own counter pill through overlayContent,
 * so it also shows the overlay slot in use.
 */
@Preview
@Composable
private fun HaloMediaViewScaffoldPreview() {
    HaloThemeFlowColumnPreview {
        val colors = HaloMediaViewScaffoldDefaults.colors(
            overlayColor = Color.Black.copy(alpha = 0.5f),
            contentColor = Color.White,
        )
        HaloMediaViewScaffold(
            colors = colors,
            title = { Text("Title") },
            actions = {
                IconButton(onClick = {}) {
                    HaloIcons.X24.MenuKebab.Icon()
                }
            },
            navigationIcon = {
                IconButton(onClick = {}) { HaloIcons.X24.ArrowLeft.Icon() }
            },
            bottomBar = {
                Spacer(Modifier.width(HaloTheme.spacings.m6))
                HaloSecondarySmallButton(
                    onClick = {},
                    leadingContent = {
                        HaloIcons.X24.ArrowUpLeft.Icon()
                    },
                    colors = HaloSecondarySmallButtonDefaults.colors(
                        containerColor = Color.White.copy(alpha = 0.1f),
                        contentColor = Color.White,
                    ),
                ) {
                    Text("Ответить")
                }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = {}) {
                    HaloIcons.X24.Share.Icon()
                }
            },
            overlayContent = {
                Surface(
                    color = colors.overlayColor,
                    contentColor = colors.contentColor,
                    shape = CircleShape,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(HaloTheme.spacings.m8),
                ) {
                    Text(
                        text = "180 из 180",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
                    )
                }
            },
        ) {
            Image(
                HaloIcons.X24.Camera,
                null,
                Modifier
                    .size(80.dp)
                    .align(Alignment.Center),
            )
        }
    }
}

/**
 * Внутренний scaffold для media viewers.
 *
 * Контейнер не задаёт собственных цветов: все визуальные цвета
 * приходят снаружи через [HaloMediaViewScaffoldColors].
 */
// Same JVM signature as the public overload above once compiled, hence its own JVM name.
@JvmName("HaloMediaViewScaffoldInternal")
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

    // isOverlayVisible starts as true. rememberSaveable keeps it across recreation, and because
    // toggleOverlayOnClick is its key, changing that flag resets the bars to visible. The top bar
    // is skipped entirely when navigationIcon, title and actions are all null, and
    // bottomBarContent works the same way for the bottom bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (navigationIcon != null || title != null || actions != null) {
                // slideInVertically and slideOutVertically with default offsets move the bar from
                // and to half its height above its resting place, while it fades.
                AnimatedVisibility(
                    visible = isOverlayVisible,
                    enter = fadeIn() + slideInVertically(),
                    exit = fadeOut() + slideOutVertically(),
                ) {
                    // Null slots become empty lambdas so HaloTopBar always gets something to
                    // compose. The first HaloTopBarColors argument takes the overlay color and the
                    // next two take the content color.
                    HaloTopBar(
                        navigationIcon = navigationIcon ?: {},
                        content = title ?: {},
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
                // The offset lambda returns +height/2, so the bar moves in from below: a 56 px bar
                // starts 28 px lower than its resting place and slides up.
                AnimatedVisibility(
                    visible = isOverlayVisible,
                    enter = fadeIn() + slideInVertically { it / 2 },
                    exit = fadeOut() + slideOutVertically { it / 2 },
                ) {
                    // The Surface supplies the translucent backdrop. The Row is at least
                    // MediumAppBarCollapsedHeight tall, spans the full width and centers its items
                    // vertically.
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
                    // Attached only under toggleOverlayOnClick. Each detected single tap flips the
                    // flag, so the top bar, the bottom bar and the over-media box hide or show
                    // together.
                    onUnconsumedClick {
                        isOverlayVisible = !isOverlayVisible
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Media is composed first so the animated overlay box below is drawn over it. The
            // media gets paddingValues but is not inset by this Box.
            mediaContent(paddingValues)

            // Контент поверх медиа, показывается вместе с оверлеями
            AnimatedVisibility(
                visible = isOverlayVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Padded by the Scaffold insets so over-media content does not sit under the bars;
                // when overMediaContent is null the box is still composed, but empty.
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

/**
 * Reports a single tap that children left alone. Both waits use the Final pass with
 * requireUnconsumed, so a child that consumed the down (a button, a zoom gesture) wins and no
 * toggle happens. pointerInput is keyed on onClick, so a new lambda restarts the gesture loop.
 */
private fun Modifier.onUnconsumedClick(onClick: () -> Unit): Modifier {
    return pointerInput(onClick) {
        awaitEachGesture {
            // A down already consumed by a child is skipped and the next gesture is awaited.
            awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Final)
            // A null result means the gesture was cancelled or its pointer consumed, and the
            // gesture ends without a click.
            waitForUpOrCancellation(pass = PointerEventPass.Final) ?: return@awaitEachGesture

            // Waits up to the platform double-tap timeout for a second press, so a single tap only
            // fires after that delay; for example, with a 300 ms timeout the overlay toggles about
            // 300 ms after release.
            val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
                awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Final)
            }

            // No second press came in time, so this was a single tap.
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
    // With every slot left null, this preview shows no bars at all, only the black container
    // filling the screen.
    HaloThemeFlowColumnPreview {
        HaloMediaViewScaffold(
            modifier = Modifier.fillMaxSize(),
        ) {}
    }
}
// endregion
