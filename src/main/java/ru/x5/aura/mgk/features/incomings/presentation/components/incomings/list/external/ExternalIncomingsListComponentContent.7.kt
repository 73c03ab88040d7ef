package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_alcohol_label
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_egais_label
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun AlcoholLabel(alcoholTypeCode: Receipt.AlcoholTypeCode) {
    Box(contentAlignment = Alignment.TopStart) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color5,
            textColor = HaloTheme.colors.onPrimary
        ) {
            // The code's name is inserted as-is into the localized label.
            Text(
                text = stringResource(
                    Res.string.incomings_list_item_alcohol_label,
                    alcoholTypeCode.name
                ),
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

@Composable
private fun EgaisLabel(isBlocked: Boolean) {
    val strokeWidth = HaloTheme.spacings.m4
    val lineBlockColor = HaloTheme.colors.ext.color3
    // When blocked, the background shares the strike line's colour, so the line shows only where
    // it crosses the glyphs, reading as a cut through the text.
    val containerColor = if (isBlocked) lineBlockColor else HaloTheme.colors.fixed.secondaryFixedDim

    Box(contentAlignment = Alignment.TopStart) {
        HaloSmallLabel(
            backgroundColor = containerColor,
            textColor = HaloTheme.colors.onPrimary
        ) {
            // The draw lambda is remembered, keyed on every value it captures, so a changed block
            // state, colour or width rebuilds it rather than drawing with stale values.
            Text(
                text = stringResource(Res.string.incomings_list_item_egais_label),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m2)
                    .drawWithContent(remember<ContentDrawScope.() -> Unit>(isBlocked, lineBlockColor, strokeWidth) {
                        {
                            // The text is drawn first so the strike line lands on top of it.
                            drawContent()
                            // A blocked label is struck through diagonally, slightly past its edges
                            if (isBlocked) {
                                // For example, with width 40 and stroke 2 the line runs from x =
                                // -2 to x = 42.
                                drawLine(
                                    color = lineBlockColor,
                                    start = Offset(-strokeWidth, 0f),
                                    end = Offset(size.width + strokeWidth, size.height),
                                    strokeWidth = strokeWidth
                                )
                            }
                        }
                    }),
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}
