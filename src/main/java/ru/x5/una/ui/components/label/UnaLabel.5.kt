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

/**
 * Shows one label size in every color, each row pairing the plain label with the same label
 * carrying the x16 box icon. It does not apply UnaTheme itself, so it relies on a theme from the
 * caller, the way UnaLabelWhitePreview wraps its content in UnaTheme.
 */
@Composable
private fun UnaLabelHeavyColumnPreview(
    labelSize: UnaLabelSize,
) {
    val size = labelSize.name
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The size name heading tells the blocks apart when several sizes are shown together.
        Text(
            text = size,
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        // This row keeps the default color; the rows below switch to info, negative, attention and
        // positive in turn.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Top alignment keeps the plain and icon labels level if the icon changes the height.
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize
            )
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.info
            )
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.info
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.negative
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.attention
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.positive
            )
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.positive
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaLabelWhitePreview() {
    UnaTheme {
        // Size, icon and color stay at their defaults, so this shows the label as callers get it
        // with text alone.
        UnaLabelHeavy(text = AnnotatedString("Label"))
    }
}
