/*
 * Wraps table cell content in a box that paints a 2 dp border behind it. The left and right edges
 * are always drawn, while the top and bottom edges can be switched off. The drawing lambda is
 * built once for each combination of border flags and color, then reused across recompositions.
 * Content inside the cell gets the theme's small body text style and on-surface content color.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun LazyTableCell(
    modifier: Modifier = Modifier,
    showTopBorder: Boolean = true,
    showBottomBorder: Boolean = true,
    borderColor: Color = HaloTheme.colors.surfaceContainer,
    content: @Composable () -> Unit,
) {
    // Keyed on all three inputs, so a changed flag or color produces a new lambda; a missing key
    // would keep drawing the old border.
    val drawer = remember(showTopBorder, borderColor, showBottomBorder) {
        val localDrawer: DrawScope.() -> Unit = {
            val width = 2.dp.toPx()

            if (showTopBorder) {
                // A line's stroke is centered on its path, so half of the 2 dp width falls outside
                // the box's bounds and half inside.
                drawLine(
                    color = borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = width
                )
            }
            drawLine(
                color = borderColor,
                start = Offset(0f, 0f),
                end = Offset(0f, size.height),
                strokeWidth = width
            )
            drawLine(
                color = borderColor,
                start = Offset(size.width, 0f),
                end = Offset(size.width, size.height),
                strokeWidth = width
            )
            if (showBottomBorder) {
                drawLine(
                    color = borderColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = width
                )
            }
        }

        localDrawer
    }

    // Padding comes after drawBehind, so the border spans the full cell while content is inset by
    // 1 dp, the half of the stroke that lands inside.
    Box(
        modifier = modifier
            .drawBehind(drawer)
            .padding(1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // These values replace any outer text style and content color, but only for this cell's
        // content.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides HaloTheme.colors.onSurface,
            content = content
        )
    }

}
