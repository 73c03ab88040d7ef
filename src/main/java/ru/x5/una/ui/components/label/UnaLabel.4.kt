package ru.x5.una.ui.components.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

// Light labels of one size: plain and with an icon, in the default, info, negative,
// attention and positive colors.
@Composable
private fun UnaLabelLightColumnPreview(labelSize: UnaLabelSize) {
    // The 8.dp gaps keep the rows apart and centering aligns rows of different widths.
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The enum constant's name is the heading, so each group is labelled by its size without a
        // separate string.
        Text(
            text = labelSize.name,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium,
        )
        // Each row pairs a plain label with an iconed one in the same color. This first row passes
        // no color, so it shows the parameter's default.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.info,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.info,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.negative,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.negative,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.attention,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.attention,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.positive,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.positive,
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaLabelHeavyPreview() {
    // UnaTheme.colors, typography and icons read by the labels below come from this wrapper, so
    // they must stay inside it.
    UnaTheme {
        Column {
            // Entries come in declaration order, so a newly added size gets its own column here
            // with no edit.
            UnaLabelSize.entries.forEach { size ->
                UnaLabelHeavyColumnPreview(size)
            }
        }
    }
}
