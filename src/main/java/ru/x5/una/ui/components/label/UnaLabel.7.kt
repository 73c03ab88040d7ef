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

// Previews the outlined label in each of its colour variants, with and without an icon,
// laid out in a column of rows.
@Composable
private fun UnaLabelOutlinedColumnPreview(labelSize: UnaLabelSize) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The size's name is printed above the rows so that several copies of this preview, one
        // per size, can be told apart.
        Text(
            text = labelSize.name,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium,
        )
        // Top alignment keeps both labels' top edges level, so any height the icon adds shows at
        // the bottom instead of being split by centring.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // No colour is passed here, so this row shows whatever default UnaLabelOutlined uses;
            // each row below overrides it with one theme colour.
            UnaLabelOutlined(text = AnnotatedString("label"), labelSize = labelSize)
            // Every row pairs the same text without and with the x16 box icon, so the icon is the
            // only difference between neighbours.
            UnaLabelOutlined(text = AnnotatedString("label"), labelSize = labelSize, icon = UnaTheme.icons.x16.box)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelOutlined(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.info
            )
            UnaLabelOutlined(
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
            UnaLabelOutlined(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
            UnaLabelOutlined(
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
            UnaLabelOutlined(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
            UnaLabelOutlined(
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
            UnaLabelOutlined(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.positive
            )
            UnaLabelOutlined(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.positive
            )
        }
    }
}
