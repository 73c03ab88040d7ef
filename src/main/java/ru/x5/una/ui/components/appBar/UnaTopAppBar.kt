@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.ui.components.appBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToLong
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.color.colorTransformation
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Top app bar is a way of making regions of your usable display space.
 *
 * Top app bars do three things: 1) Display important information or actions at the top of
 * the screen; 2) Offer actions to take on the information in the middle - or lower-left of the
 * app bar; 3) Provide access to navigation. Top app bars are placed at the top of the app
 * canvas, or "content area," and appear above other elements.
 *
 * The function allows configuration of the [title], [navigationIcon] on the left, and [actions]
 * on the right. Use the [colors] parameter to customize container and content colors, as well as
 * various scrolling behaviors if the top app bar is used in conjunction with a scrollable content.
 */
@Composable
public fun UnaTopAppBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    navigationIcon: @Composable (() -> Unit) = {},
    actions: @Composable (RowScope.() -> Unit) = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),
    scrollBehavior: UnaTopAppBarScrollBehavior? = null,
    forceShowScrolledState: Boolean = false,
) {
    UnaTopAppBar(
        modifier = modifier,
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.topAppBarSubtitlePadding),
            ) {
                // A null title or subtitle is skipped, and spacedBy only adds the gap between
                // children that are present.
                title?.let {
                    Text(
                        text = it,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = LocalTextStyle.current,
                        color = LocalContentColor.current,
                    )
                }
                subtitle?.let {
                    Text(
                        text = it,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = UnaTheme.typography.bodyMedium,
                        color = colors.subtitleContentColor,
                    )
                }
            }
        },
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
        forceShowScrolledState = forceShowScrolledState,
    )
}

@Composable
public fun UnaTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit) = {},
    actions: @Composable (RowScope.() -> Unit) = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),
    scrollBehavior: UnaTopAppBarScrollBehavior? = null,
    forceShowScrolledState: Boolean = false,
    withoutBottomLine: Boolean = false,
) {
    // Percentage is only ever 0 or 1. A negative contentOffset counts as scrolled, and rounding
    // ignores tiny offsets: -0.4 rounds to 0 (not scrolled), while -0.6 rounds to -1 (scrolled).
    // Without a scrollBehavior the offset is 0, so the bar stays in its unscrolled look.
    val percentage = if (forceShowScrolledState) {
        1f
    } else {
        val scrollOffset = scrollBehavior?.state?.contentOffset ?: 0f
        if (scrollOffset.roundToLong() >= 0L) 0f else 1f
    }

    // The target colour flips rather than fading because percentage is 0 or 1. The spring
    // animation turns that flip into a gradual change of the bottom line colour.
    val topAppBarBottomLineColor by animateColorAsState(
        targetValue = colorTransformation(
            initialColor = colors.containerColor,
            targetColor = colors.scrolledBottomLineColor,
            transformationValue = percentage,
        ),
        animationSpec = spring(stiffness = 400f),
        label = "topAppBarBottomLineColorAnimation",
    )

    // The caller's modifier goes on this Column, so it sizes the bar and its bottom line together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = title,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (forceShowScrolledState) {
                    colors.scrolledContainerColor
                } else {
                    colors.containerColor
                },
                scrolledContainerColor = colors.scrolledContainerColor,
                navigationIconContentColor = colors.navigationIconContentColor,
                titleContentColor = colors.titleContentColor,
                actionIconContentColor = colors.actionIconContentColor,
            ),
            scrollBehavior = scrollBehavior,
        )
        // Only this overload exposes withoutBottomLine. The AnnotatedString overload always keeps
        // the line.
        if (!withoutBottomLine) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = topAppBarBottomLineColor,
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaTopAppBarPreview() {
    UnaTheme {
    }
}
