package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_alcohol_label
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_egais_label
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The code's name fills the format argument of the alcohol label string.
 */
@Composable
private fun AlcoholLabel(
    alcoholTypeCode: Receipt.AlcoholTypeCode,
) {
    Box(contentAlignment = Alignment.TopStart) {
        HaloSmallLabel(
            containerColor = HaloTheme.colors.ext.color5,
            contentColor = HaloTheme.colors.onPrimary,
            label = {
                Text(
                    text = stringResource(Res.string.incomings_list_item_alcohol_label, alcoholTypeCode.name),
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }
}

@Composable
private fun EgaisLabel(
    isBlocked: Boolean,
) {
    // Both values are read during composition, so the draw lambda uses these captured values.
    val strokeWidth: Dp = HaloTheme.spacings.m4
    // When blocked, the container and the crossing line share this color.
    val lineBlockColor = HaloTheme.colors.ext.color3

    Box(contentAlignment = Alignment.TopStart) {
        HaloSmallLabel(
            containerColor = if (isBlocked) lineBlockColor else HaloTheme.colors.fixed.secondaryFixedDim,
            contentColor = HaloTheme.colors.onPrimary,
            label = {
                Text(
                    text = stringResource(Res.string.incomings_list_item_egais_label),
                    modifier = Modifier
                        .padding(horizontal = HaloTheme.spacings.m2)
                        .drawWithContent {
                            // Content is drawn first so the line lands on top of the text; without
                            // this call the text would not be drawn at all.
                            drawContent()
                            // Crosses out the label when the line is blocked
                            if (isBlocked) {
                                // The line spans the text area inside the horizontal padding,
                                // because padding is applied before drawWithContent, and sits at
                                // half its height.
                                drawLine(
                                    color = lineBlockColor,
                                    start = Offset(0f, size.height / 2),
                                    end = Offset(size.width, size.height / 2),
                                    strokeWidth = strokeWidth.toPx(),
                                )
                            }
                        },
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }

}
