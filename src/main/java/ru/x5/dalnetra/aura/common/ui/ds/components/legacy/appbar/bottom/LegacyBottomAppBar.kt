package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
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
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A bottom app bar that lays out its content in a row aligned to the bottom,
 * drawn over a vertical gradient of [containerColor] that fades in from transparent.
 *
 * @param modifier The [Modifier] to be applied to the layout
 * @param containerColor The color used for the background gradient of this bottom app bar
 * @param content A slot for the content of the bar, placed in a [Row]
 */
@Composable
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
fun LegacyBottomAppBar(
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.onBackground.copy(alpha = CONTAINER_ALPHA),
    content: @Composable RowScope.() -> Unit,
) {
    // The gradient is drawn before the paddings, so it fills the whole bar, including the padding
    // and the navigation-bar inset, while only the content is inset. The 72dp minimum height also
    // counts those paddings.
    val appBarModifier = modifier
        .fillMaxWidth()
        .sizeIn(minHeight = DefaultBottomAppBarMinHeight)
        .drawBehind {
            // A fully transparent color skips drawing.
            if (containerColor.alpha != 0f) {
                // The midpoint alpha of 0.75 is absolute, not a share of containerColor's alpha.
                // With the default 0.97, alpha runs 0 → 0.75 → 0.97 from top to bottom.
                drawRect(
                    brush = Brush.verticalGradient(
                        0f to containerColor.copy(alpha = 0f),
                        0.5f to containerColor.copy(alpha = 0.75f),
                        1f to containerColor,
                        startY = 0f,
                        endY = this.size.height,
                        tileMode = TileMode.Decal
                    ),
                )
            }
        }
        .padding(horizontal = HaloTheme.spacings.m8)
        .padding(bottom = HaloTheme.spacings.m8)
        .navigationBarsPadding()

    return Row(
        modifier = appBarModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
        content = content
    )
}

private val DefaultBottomAppBarMinHeight = 72.dp

private const val CONTAINER_ALPHA = 0.97f
