package ru.x5.una.ui.components.label.v2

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

// Column of heavy labels of one size: default, info, negative, attention and positive colors,
// each without and with an icon.
@Composable
private fun UnaLabelV2HeavyColumnPreview(
    labelSize: UnaLabelSize
) {
    // The 8.dp spacing separates the heading and rows, and the 8.dp padding surrounds the whole
    // column. Labels inside a row get their own 8.dp gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(8.dp)
    ) {
        // The heading shows labelSize.name, so each column is captioned with the size it renders.
        Text(
            text = labelSize.name,
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        // Top alignment lines the plain and icon labels up by their top edge, even if the icon
        // makes one taller than the other.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each row pairs a label without an icon and the same label with the x16 box icon.
            // This first row passes no color, so it shows the default.
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.info
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize,
                color = UnaTheme.colors.info
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only the positive pair sets elevation, to level1. Every other label here keeps the
            // default elevation of UnaLabelV2Heavy.
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.positive,
                elevation = UnaTheme.elevations.level1
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize,
                color = UnaTheme.colors.positive,
                elevation = UnaTheme.elevations.level1
            )
        }
    }
}

@Composable
@PreviewUiModes
private fun UnaLabelV2WhitePreview() {
    UnaTheme {
        // The content is composed inside UnaTheme, so UnaTheme values read in it come from this
        // theme.
        UnaLabelV2WhitePreviewContent()
    }
}
