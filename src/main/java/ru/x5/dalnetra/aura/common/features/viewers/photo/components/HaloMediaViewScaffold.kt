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

@Immutable
public data class HaloMediaViewScaffoldColors(
    public val containerColor: Color,
    public val overlayColor: Color,
    public val contentColor: Color,
)

public object HaloMediaViewScaffoldDefaults {
    /**
     * The defaults are a black background and a half-transparent black pill behind the counter.
     * Content is white so it stays readable on both.
     */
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
    // Scaffold measures the top and bottom bars and hands their sizes to content as paddingValues.
    // The Box below does not apply them, so alignment inside it is relative to the whole scaffold
    // area.
    Scaffold(
        modifier = modifier,
        containerColor = colors.containerColor,
        topBar = {
            HaloTopAppBar(
                navigationIcon = navigationIcon,
                title = title,
                actions = actions,
            )
        },
        bottomBar = {
            HaloBottomAppBar(bottomBar)
        },
        content = { paddingValues ->
            Box(modifier = Modifier.fillMaxSize()) {
                // Content is drawn first so the counter and the overlay paint above it. Content
                // must apply paddingValues itself if it should stay clear of the bars.
                content(paddingValues)
                // The counter needs both the flag and a non-null lambda. showCounter = true with a
                // null counter shows nothing.
                if (showCounter && counter != null) {
                    // The pill sits at the top center with m8 padding. Its shape and colors come
                    // from the scaffold, so the counter lambda only supplies the text.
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
                // This is invoked last, so it draws above both content and the counter. It
                // receives this BoxScope, so it can use align.
                overlayContent?.invoke(this)
            }
        },
    )
}

@Preview
@Composable
private fun HaloMediaViewScaffoldPreview() {
    // The preview places the counter pill through overlayContent rather than showCounter. This
    // shows that slot rendering over the content.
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
                    // Title actions lay out in the RowScope passed to actions.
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
                    leadingIcon = {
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
            // The sample content ignores paddingValues. The icon is centered in the full area,
            // including the space under the bars.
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
