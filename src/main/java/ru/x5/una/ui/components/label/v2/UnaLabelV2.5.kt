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

// Stacks the outlined label variants of one size under a title line,
// one row per colour, each row with and without an icon.
@Composable
private fun UnaLabelV2OutlinedColumnPreview(
    labelSize: UnaLabelSize,
) {
    // The arrangement and alignment are passed by position, so they go to verticalArrangement and
    // horizontalAlignment. That gives 8.dp between rows and centres each row.
    Column(
        modifier = Modifier.padding(8.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterHorizontally
    ) {
        // The title shows the name of labelSize, so each column can be told apart.
        Text(
            labelSize.name,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium
        )
        // Here the positional arguments are horizontalArrangement and verticalAlignment. Top
        // alignment keeps the two labels level when the icon makes one of them taller.
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp),
            Alignment.Top
        ) {
            // This row passes no colour, so it shows the default colour of UnaLabelV2Outlined.
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize)
            // The icon is always the 16 dp box, whatever labelSize is shown.
            UnaLabelV2Outlined(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box
            )
        }
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp),
            Alignment.Top
        ) {
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize, color = UnaTheme.colors.info)
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize, icon = UnaTheme.icons.x16.box, color = UnaTheme.colors.info)
        }
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp),
            Alignment.Top
        ) {
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize, color = UnaTheme.colors.negative)
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize, icon = UnaTheme.icons.x16.box, color = UnaTheme.colors.negative)
        }
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp),
            Alignment.Top
        ) {
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize, color = UnaTheme.colors.attention)
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize, icon = UnaTheme.icons.x16.box, color = UnaTheme.colors.attention)
        }
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp),
            Alignment.Top
        ) {
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize, color = UnaTheme.colors.positive)
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize, icon = UnaTheme.icons.x16.box, color = UnaTheme.colors.positive)
        }
    }
}
