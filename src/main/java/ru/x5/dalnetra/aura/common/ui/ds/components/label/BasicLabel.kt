/*
 * Draws a horizontal label row with a shaped background, a border and padding. It hands a text
 * style and content color to its children through composition locals. A private composable shows
 * HaloMediumLabel with a primary container background inside a light-theme column.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * All styling values are required except modifier and borderColor. borderColor defaults to
 * transparent, so the 1 dp border is always applied but stays invisible unless a color is passed.
 */
@Composable
fun BasicLabel(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    textStyle: TextStyle,
    minHeight: Dp,
    shape: Shape,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    gap: Dp,
    borderColor: Color = Color.Transparent,
    content: @Composable RowScope.() -> Unit,
) {
    // Text inside content picks up this style and color without taking them as arguments, and any
    // child can still override them locally.
    CompositionLocalProvider(
        LocalTextStyle provides textStyle,
        LocalContentColor provides contentColor,
    ) {
        // Modifier order matters. The minimum height covers the whole label, and background and
        // border take the full shape. Padding comes last, so it insets only the children. With a
        // 24 dp minimum and 4 dp vertical padding, the children get at least 16 dp and are
        // centered vertically. spacedBy puts the gap only between children, not at the ends.
        Row(
            modifier = modifier
                .defaultMinSize(minHeight = minHeight)
                .background(color = backgroundColor, shape = shape)
                .border(width = 1.dp, color = borderColor, shape = shape)
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

@Composable
private fun HaloLabelPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        HaloMediumLabel(backgroundColor = HaloTheme.colors.primaryContainer) {
            Text(text = "Label")
        }
    }
}
