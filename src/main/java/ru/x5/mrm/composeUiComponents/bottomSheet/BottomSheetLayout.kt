/*
 * Lays out bottom sheet content as a column on the themed surface, with the bottom sheet shape and
 * a swipe indicator, placing a header above the body. The title overload builds a side-padded text
 * header, or an empty one when the title is null, and delegates to the header overload. The header
 * overload either fills the available height or wraps its children.
 */
package ru.x5.mrm.composeUiComponents.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.modifier.drawSwipeableIndicator

/**
 * Top inset in dp, applied as the last modifier so it pushes down only the column's children, not
 * the background or the indicator.
 */
private const val TOP_PADDING = 20

@Composable
fun BottomSheetLayout(
    title: String? = null,
    isFullScreenHeight: Boolean = false,
    content: @Composable () -> Unit
) {
    BottomSheetLayout(
        isFullScreenHeight = isFullScreenHeight,
        header = {
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.offset.side,
                        end = AppTheme.dimens.offset.side,
                        bottom = AppTheme.dimens.offset.dp16
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )
            }
        },
        content = content)
}

@Composable
fun BottomSheetLayout(
    isFullScreenHeight: Boolean = false,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Full-screen takes the maximum height the parent allows; otherwise the sheet shrinks to fit
    // its header and content.
    val heightModifier =
        if (isFullScreenHeight) Modifier.fillMaxHeight() else Modifier.wrapContentHeight()
    // Modifier order matters here: status bar padding comes first, so the background and shape
    // begin below the status bar, while the top padding comes last and offsets only the children.
    val modifier = Modifier
        .statusBarsPadding()
        .fillMaxWidth()
        .then(heightModifier)
        .background(
            AppTheme.colors.surface,
            shape = AppTheme.shapes.bottomSheet
        ).drawSwipeableIndicator(
            true
        ).padding(top = TOP_PADDING.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is composed before the content, so with Arrangement.Top it always sits at the
        // top of the column.
        header()
        content()
    }
}
