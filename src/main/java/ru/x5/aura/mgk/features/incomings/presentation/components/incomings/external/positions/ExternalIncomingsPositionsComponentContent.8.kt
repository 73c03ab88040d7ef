package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_item_egais_label
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun Label(text: String, backgroundColor: Color, onClick: () -> Unit) {
    Box(modifier = Modifier.clickable(onClick = onClick)) {
        HaloSmallLabel(containerColor = backgroundColor, contentColor = HaloTheme.colors.onPrimary) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

@Composable
private fun EgaisLabel(isBlocked: Boolean) {
    // This is a Dp value, turned into pixels inside the draw scope.
    val strokeWidth = HaloTheme.spacings.m4
    val lineBlockColor = HaloTheme.colors.ext.color3
    // When blocked, the background and the line share lineBlockColor, so the line shows only where
    // it crosses the text glyphs.
    val background = if (isBlocked) lineBlockColor
    else HaloTheme.colors.fixed.secondaryFixedDim
    Box {
        HaloSmallLabel(containerColor = background, contentColor = HaloTheme.colors.onPrimary) {
            Text(
                text = stringResource(Res.string.incomings_positions_header_item_egais_label),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m2)
                    .drawWithContent {
                        // The text is drawn first so the line added next lands on top of it rather
                        // than under it.
                        drawContent()
                        // Unblocked labels keep plain text, with no line through it.
                        if (!isBlocked) return@drawWithContent
                        // The line runs across the Text's padded bounds at half their height, e.g.
                        // y = 10px for a 20px-tall text.
                        val centerY = size.height / 2
                        drawLine(
                            color = lineBlockColor,
                            start = Offset(0f, centerY),
                            end = Offset(size.width, centerY),
                            strokeWidth = strokeWidth.toPx()
                        )
                    },
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}
