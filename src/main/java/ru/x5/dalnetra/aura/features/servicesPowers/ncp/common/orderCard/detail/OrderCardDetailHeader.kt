/*
 * Draws the header row of an order details card, with an optional title on the left and an
 * optional colored label on the right. The two inputs are independent, so passing null for both
 * leaves an empty Row. A top-level lambda and a preview show sample calls.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel

/**
 * Passes a null title, so only the label is drawn. Because the Row uses SpaceBetween, that lone
 * label sits at the start of the row.
 */
val lambdaHeaderPlaceholder: (@Composable () -> Unit) =
    { // Пример для блока "Ожидается создания заказа"
        OrderDetailsCardHeader(
            title = null,
            labelText = "Ожидается создания заказа",
            labelColor = HaloTheme.colors.ext.color6
        )
    }

@Composable
fun OrderDetailsCardHeader(
    modifier: Modifier = Modifier,
    title: String?,
    labelText: String? = null,
    labelColor: Color = Color.Unspecified
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (title != null) {
            // weight(1f) gives the title all the width the label does not take, which pushes the
            // label to the right end.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant
            )
            // The gap is added only together with the title, so a label shown alone has no leading
            // space.
            Spacer(Modifier.width(HaloTheme.spacings.m2))
        }
        if (labelText != null) {
            HaloMediumLabel(backgroundColor = labelColor) {
                Text(text = labelText)
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun OrderDetailsCardHeaderPreview() = HaloTheme {
    // Both parts are set here, so the preview shows the title and the label side by side.
    OrderDetailsCardHeader(title = "Reported", labelText = "Completed")
}
