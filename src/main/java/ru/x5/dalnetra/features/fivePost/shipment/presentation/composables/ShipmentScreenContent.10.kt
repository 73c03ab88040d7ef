package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Value is drawn above its caption, the reverse of TitleValue. Only the value's style can be
 * overridden; the caption always uses bodySmall.
 */
@Composable
private fun LabeledValue(
    value: String,
    title: String,
    modifier: Modifier = Modifier,
    valueStyle: TextStyle = HaloTheme.typography.bodyLarge,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = value,
            color = HaloTheme.colors.onSurface,
            style = valueStyle,
        )
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Caption is drawn above the value, both in fixed styles and with no modifier, so the caller's
 * layout sets its spacing and width.
 */
@Composable
private fun TitleValue(title: String, value: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )
        Text(
            text = value,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

@Preview
@Composable
private fun ShipmentScreenPreview() {
    // Both helpers get the same strings, so the two stacking orders can be compared directly.
    HaloThemeFlowColumnPreview {
        TitleValue(title = "Формирование отправления", value = "1")
        LabeledValue(value = "1", title = "Формирование отправления")
    }
}
