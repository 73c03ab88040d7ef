@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.ui.components.appBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToLong

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.color.colorTransformation
import ru.x5.una.ui.utils.modifier.drawLineBottom
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Optional string title and string subtitle version of this UnaCenterAlignedTopAppBar that should be used
 * when no special customization for view is required.
 * Else use UnaCenterAlignedTopAppBar(@Composable title = { ... })
 *
 * @param modifier the [Modifier] to be applied to this top app bar
 * @param title the title to be displayed in the top app bar.
 * @param subtitle the subtitle text to be displayed in the top app bar below the title
 * @param navigationIcon the navigation icon displayed at the start of the top app bar. This should
 *   typically be an [UnaIconButton] or [UnaIcon]
 * @param actions the actions displayed at the end of the top app bar. This should typically be
 *   [UnaIconButton]s. The default layout here is a [Row], so icons inside will be placed
 *   horizontally.
 * @param windowInsets a window insets of the top app bar.
 * @param colors [UnaTopAppBarColors] that will be used to resolve the colors used for this top app
 *   bar in different states. See [UnaTopAppBarDefaults.unaTopAppBarColors].
 * @param scrollBehavior a [UnaTopAppBarScrollBehavior] which holds various offset values that will
 *   be applied by this top app bar to set up its height and colors.
 * @param forceShowScrolledState If contents are force scrolled and TopAppBar should always show
 *   [UnaTopAppBarColors.scrolledContainerColor].
 */
@Composable
fun UnaCenterAlignedTopAppBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),
    scrollBehavior: UnaTopAppBarScrollBehavior? = null,
    forceShowScrolledState: Boolean = false,
) {

    // Written from the title's onTextLayout and read by the subtitle's alignment. It starts false,
    // so the subtitle is centred on the first frame and moves to start only after the title has
    // been measured.
    var titleHasVisualOverflow by remember { mutableStateOf(false) }
    UnaCenterAlignedTopAppBar(
        title = {
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.topAppBarSubtitlePadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null title emits no Text. spacedBy only adds space between children, so a lone
                // subtitle gets no extra gap.
                if (title != null) {
                    Text(
                        text = title,
                        color = LocalContentColor.current,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        onTextLayout = { titleHasVisualOverflow = it.hasVisualOverflow },
                        style = LocalTextStyle.current,
                    )
                }
                // A null subtitle is omitted, leaving only the title in the column.
                if (subtitle != null) {
                    // Subtitle aligns to start when the title doesn't fit
                    Text(
                        text = subtitle,
                        modifier = Modifier.align(
                            if (titleHasVisualOverflow) Alignment.Start
                            else Alignment.CenterHorizontally
                        ),
                        color = UnaTheme.colors.contentSecondary,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = UnaTheme.typography.bodyMedium,
                    )
                }
            }
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
        forceShowScrolledState = forceShowScrolledState,
    )
}

/**
 * Slot-based variant. The string overload delegates here with its own Column of title and
 * subtitle.
 */
@Composable
fun UnaCenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),
    scrollBehavior: UnaTopAppBarScrollBehavior? = null,
    forceShowScrolledState: Boolean = false,
) {
    // Without a scroll behaviour the offset is 0, so the bottom line is shown only when
    // forceShowScrolledState is set.
    val contentOffset = scrollBehavior?.state?.contentOffset ?: .0f
    // Bottom line is shown once content is scrolled under the bar
    val colorTransformationValue = when {
        forceShowScrolledState -> 1f
        // Rounding ignores sub-pixel drift: an offset of -0.4 rounds to 0 and keeps the line
        // hidden, while -0.6 rounds to -1 and shows it.
        contentOffset.roundToLong() < 0 -> 1f
        else -> 0f
    }
    // Animates between the container colour at value 0f and scrolledBottomLineColor at value 1f,
    // so the line fades in and out.
    val topAppBarBottomLineColor by animateColorAsState(
        targetValue = colorTransformation(
            initialColor = colors.containerColor,
            targetColor = colors.scrolledBottomLineColor,
            colorTransformationValue
        ),
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
        label = "topAppBarBottomLineColorAnimation"
    )

    // The caller's modifier goes on this Box, which draws the 1.dp bottom line and pads the bar by
    // the same 1.dp.
    Box(
        modifier = modifier
            .drawLineBottom(topAppBarBottomLineColor, 1.dp)
            .padding(bottom = 1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Shadows the Una colors with Material3 TopAppBarColors. When forceShowScrolledState is
        // set, the resting container already uses the scrolled colour, so the bar looks scrolled
        // before any scroll happens.
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (forceShowScrolledState)
                colors.scrolledContainerColor
            else colors.containerColor,
            scrolledContainerColor = colors.scrolledContainerColor,
            navigationIconContentColor = colors.navigationIconContentColor,
            titleContentColor = colors.titleContentColor,
            actionIconContentColor = colors.actionIconContentColor
        )
        // Gets a fresh Modifier because the caller's modifier is already applied to the enclosing
        // Box.
        CenterAlignedTopAppBar(
            title = title,
            modifier = Modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = windowInsets,
            colors = colors,
            scrollBehavior = scrollBehavior
        )
    }

}

@PreviewUiModes
@Composable
private fun UnaCenterAlignedTopAppBarPreview() {
    UnaTheme {
        Column {

        }
    }
}
