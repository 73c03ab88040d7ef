/*
 * Lays out a bottom bar as a full-width column on the container colour: a 1 dp divider, then a
 * vertically centred row of content. Only the row takes the navigation bar inset and
 * contentPadding. The background and divider therefore reach the screen edges and extend behind
 * the system bar, while the content sits above it.
 */
package ru.x5.una.ui.components.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * Bottom bar of a screen: a 1 dp line on top, then a row of [content] above the navigation bar.
 */
@Composable
fun UnaBottomAppBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.appbar,
    contentColor: Color = UnaTheme.colors.contentPrimary,
    dividerColor: Color = UnaTheme.colors.divider,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = UnaTheme.dimens.offset.side,
        vertical = UnaTheme.dimens.offset.dp8,
    ),
    content: @Composable RowScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().background(containerColor)) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = dividerColor)
        // Providing the colour here makes icons and text in content default to contentColor unless
        // they set their own.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // navigationBarsPadding is applied before padding, so contentPadding is added inside
            // the inset. With the defaults, content sits side and dp8 in from the area above the
            // system bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}
