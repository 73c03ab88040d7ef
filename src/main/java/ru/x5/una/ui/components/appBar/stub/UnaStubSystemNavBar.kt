/*
 * Covers the area behind the system navigation bar with an overlay box placed inside the caller's
 * Box. It checks the navigation-bar insets in the order start, end, bottom. It draws a single
 * strip for the first one that is nonzero: a full-height column at the matching side, or a
 * full-width row at the bottom. When all three insets are zero, it draws nothing.
 */
package ru.x5.una.ui.components.appBar.stub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * Заглушка для SystemNavBar
 *
 * @param modifier [Modifier] модификатор для заглушки
 * @param containerColor [Color] цвет заглушки
 */
@Composable
fun BoxScope.UnaStubSystemNavBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.blackOverlay64,
) {
    val navigationBars = WindowInsets.navigationBars
    val navigationBarsPaddingValues = navigationBars.asPaddingValues(LocalDensity.current)
    val navigationBarsPaddingStart = navigationBarsPaddingValues.calculateStartPadding(LocalLayoutDirection.current)
    val navigationBarsPaddingEnd = navigationBarsPaddingValues.calculateEndPadding(LocalLayoutDirection.current)
    val navigationBarsPaddingBottom = navigationBarsPaddingValues.calculateBottomPadding()

    // Only the first matching branch runs. If a start inset and a bottom inset are both nonzero,
    // only the start-side column is drawn. For example, a 48.dp start inset gives a 48.dp-wide
    // column pinned to TopStart and stretched to the parent Box's full height.
    if (navigationBarsPaddingStart != 0.dp) {
        Box(
            modifier = modifier
                .align(alignment = Alignment.TopStart)
                .width(width = navigationBarsPaddingStart)
                .fillMaxHeight()
                .background(color = containerColor)
        )
    } else if (navigationBarsPaddingEnd != 0.dp) {
        Box(
            modifier = modifier
                .align(alignment = Alignment.TopEnd)
                .width(width = navigationBarsPaddingEnd)
                .fillMaxHeight()
                .background(color = containerColor)
        )
    } else if (navigationBarsPaddingBottom != 0.dp) {
        // This branch is reached only when both side insets are zero. The strip is anchored by
        // alignment within the parent Box, not placed by the caller.
        Box(
            modifier = modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .height(navigationBarsPaddingBottom)
                .background(color = containerColor)
        )
    }
}
