/*
 * Draws a full-width top bar over a radial glow. The two glow colours are read from the theme
 * during composition, and the gradient is built at draw time from the box's measured size. The bar
 * has a transparent container so the glow shows through. Title, actions and navigation icon go
 * straight to the design-system top bar.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.getTransparent

@Composable
fun BaseHeader(
    title: String,
    actions: @Composable() (RowScope.() -> Unit) = {},
    navigationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.Close,
            contentDescription = null,
            modifier = Modifier.clickable { },
        )
    },
    modifier: Modifier = Modifier,
) {
    // Read here in composable scope and captured by the drawBehind lambda, which runs in draw
    // scope rather than composition.
    val radialBlurStartingColor = HaloTheme.colors.ext.color5High
    val radialBlurEndingColor = HaloTheme.colors.onSurface

    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // Radial glow centred well below the bar, spreading upwards
                val radialBlurBrush = Brush.radialGradient(
                    colors = listOf(
                        radialBlurStartingColor,
                        radialBlurEndingColor
                    ),
                    center = Offset(
                        x = size.width / 2f,
                        y = size.height * 3f
                    ),
                    radius = size.width / 1.4f
                )
                // With no size given, the rect fills the whole box. For example, a 400×56 bar puts
                // the centre at (200, 168) with radius about 286. Down the middle column the bar
                // then covers only about 39% to 59% of the way from the start colour to the end
                // colour.
                drawRect(radialBlurBrush)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // A transparent container keeps the glow drawn behind visible, and onSecondary colours the
        // title and icons.
        HaloTopBar(
            title = title,
            navigationIcon = navigationIcon,
            actions = actions,
            colors = HaloTopBarDefaults.colors(
                container = HaloTheme.colors.getTransparent(),
                content = HaloTheme.colors.onSecondary,
            )
        )
    }
}

@Composable
private fun PreviewBaseHeader() {
    HaloThemeFlowColumnPreview {
        // Uses the default actions and navigation icon.
        BaseHeader(
            title = "Help"
        )
    }
}
