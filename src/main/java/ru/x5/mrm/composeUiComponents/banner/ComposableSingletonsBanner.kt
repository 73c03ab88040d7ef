/*
 * Defines a composable lambda that stacks four Banner variants in one column on the theme surface
 * color, padded by the side offset. Each variant pairs a long repeated message with a different
 * mix of left icon, close handler and background color.
 */
package ru.x5.mrm.composeUiComponents.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme

internal val bannerSample: @Composable () -> Unit = {
    val icons = AppTheme.icons
    Column(modifier = Modifier.background(AppTheme.colors.surface).padding(AppTheme.dimens.offset.side)) {
        // The backgroundColor argument is omitted, so Banner's default is used. There is no top
        // padding because this is the first item, and the column padding already spaces it from
        // the edge.
        Banner(message = "Some text ".repeat(20), leftIcon = icons.x24.info, onClose = {})
        // The column sets no arrangement, so each banner after the first adds its own top padding
        // to space it from the one above. This one has no onClose.
        Banner(
            message = "Some text ".repeat(20),
            leftIcon = icons.x24.warningTriangleOutlined,
            backgroundColor = AppTheme.colors.negative,
            modifier = Modifier.padding(top = AppTheme.dimens.offset.side)
        )
        // This variant has a close handler but no leftIcon.
        Banner(
            message = "Some text ".repeat(20),
            onClose = {},
            backgroundColor = AppTheme.colors.attention,
            modifier = Modifier.padding(top = AppTheme.dimens.offset.side)
        )
        // Thirty repeats instead of twenty make this the longest message, shown with neither icon
        // nor close handler.
        Banner(
            message = "Some text ".repeat(30),
            backgroundColor = AppTheme.colors.positive,
            modifier = Modifier.padding(top = AppTheme.dimens.offset.side)
        )
    }
}
