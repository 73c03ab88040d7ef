/*
 * Draws a bottom bar as a column of two parts: a row holding the caller's content over a vertical
 * gradient that fades from transparent to the container color, then a solid strip as tall as the
 * system navigation bar inset. The strip keeps the area behind the system bar filled, while the
 * content stays above it.
 */
package ru.x5.una.ui.components.v2.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/** Непрозрачность заливки панели по умолчанию. */
private const val CONTAINER_ALPHA = 0.97f

/** Минимальная высота строки содержимого панели. */
private val DefaultBottomAppBarMinHeight = 72.dp

/**
 * The modifier goes to the outer column, not the row. The default container color is the theme's
 * level-0 background at 0.97 alpha. Content is placed in a RowScope, aligned to the bottom and
 * start.
 */
@Composable
fun UnaBottomAppBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaThemeV2.colors.backgroundLevel0.copy(alpha = CONTAINER_ALPHA),
    content: @Composable RowScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Фон строки — вертикальный градиент от прозрачного к [containerColor]
        // на всю высоту строки.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(minHeight = DefaultBottomAppBarMinHeight)
                .drawBehind {
                    // drawBehind comes before the padding in the chain, so the gradient covers the
                    // whole row, padding included. The stops are alpha 0 at the top, 0.75 at
                    // mid-height and full color at the bottom. For a 72dp row, the 0.75 stop falls
                    // at 36dp. Decal draws nothing outside 0 to endY.
                    drawRect(
                        Brush.verticalGradient(
                            0f to containerColor.copy(alpha = 0f),
                            0.5f to containerColor.copy(alpha = 0.75f),
                            1f to containerColor,
                            endY = size.height,
                            tileMode = TileMode.Decal,
                        )
                    )
                }
                .padding(horizontal = UnaThemeV2.dimens.side)
                .padding(bottom = UnaThemeV2.dimens.dp16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
            content = content,
        )
        // Сплошная подложка под системной панелью навигации.
        val systemNavBarHeight = WindowInsets.navigationBars.asPaddingValues()
            .calculateBottomPadding()
        // Uses the flat container color so it joins the gradient's opaque bottom edge without a
        // seam. Its height is zero when the navigation bar inset is zero.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(systemNavBarHeight)
                .background(containerColor),
        )
    }
}

@PreviewUiModes
@Composable
private fun UnaBottomAppBarPreview() {
    UnaThemeV2 {
        // With empty content, only the minimum-height gradient row and the inset strip are shown.
        UnaBottomAppBar {}
    }
}
