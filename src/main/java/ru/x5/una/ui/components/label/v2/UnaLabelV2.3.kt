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

// Rows of light labels for the given size, each without and with an icon, in the default and status colors.
@Composable
private fun UnaLabelV2LightColumnPreview(labelSize: UnaLabelSize) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(8.dp)
    ) {
        // The heading is the enum constant's name, so renaming a UnaLabelSize entry changes this
        // preview's title.
        Text(
            text = labelSize.name,
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        // Top alignment keeps each pair level at the top edge even if the icon variant ends up a
        // different height.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Passing only text and size shows UnaLabelV2Light's default color and the no-icon
            // layout, which the colored rows below are compared against.
            UnaLabelV2Light(AnnotatedString("label"), labelSize = labelSize)
            // Same text and size as its neighbour, so the icon is the only difference within the
            // row.
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box
            )
        }
        // Each status row repeats the no-icon/icon pair with one theme color: info, negative,
        // attention, then positive.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Light(
                AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.info
            )
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.info
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Light(
                AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.negative
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Light(
                AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.attention
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Light(
                AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.positive
            )
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.positive
            )
        }
    }
}

/*
 *
 *  Preview
 *
 */

@PreviewUiModes
@Composable
private fun UnaLabelV2HeavyPreview() {
    UnaTheme {
    }
}
