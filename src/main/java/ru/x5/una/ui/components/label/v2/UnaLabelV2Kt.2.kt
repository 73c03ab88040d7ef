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

/**
 * Превью для [UnaLabelV2White].
 *
 * @param labelSize размер.
 */
@Composable
private fun UnaLabelV2WhiteColumnPreview(
    labelSize: UnaLabelSize,
) {
    // It sets no theme of its own, unlike UnaLabelV2OutlinedPreview, which wraps its content in
    // UnaTheme. Because it is private and has no preview annotation, it renders only when a
    // preview function in this file calls it.
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The enum constant's name is the heading, so each block shows which size it renders.
        Text(
            text = labelSize.name,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium,
        )
        // Each row pairs a label without an icon and one with the 16-size box icon, both in the
        // same color, so the two variants can be compared. This row omits color to show
        // UnaLabelV2White's default.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelV2White(text = AnnotatedString("label"), labelSize = labelSize)
            UnaLabelV2White(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The following rows repeat the same pair for info, negative, attention and positive.
            UnaLabelV2White(
                text = AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.info
            )
            UnaLabelV2White(
                text = AnnotatedString("label"), labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.info
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelV2White(
                text = AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
            UnaLabelV2White(
                text = AnnotatedString("label"), labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.negative
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelV2White(
                text = AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
            UnaLabelV2White(
                text = AnnotatedString("label"), labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.attention
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            UnaLabelV2White(
                text = AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.positive
            )
            UnaLabelV2White(
                text = AnnotatedString("label"), labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.positive
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaLabelV2OutlinedPreview() {
    UnaTheme {
        Column(
            modifier = Modifier.padding(UnaTheme.dimensions.x4),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimensions.x4)
        ) {
            // One label per size, Xs through L, each with its own size name as text. The handlers
            // are empty because a preview has no behavior to run.
            Row(horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimensions.x4)) {
                UnaLabelV2Outlined(
                    text = AnnotatedString("Xs"),
                    labelSize = UnaLabelSize.Xs,
                    onClick = {},
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("S"),
                    labelSize = UnaLabelSize.S,
                    onClick = {},
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("M"),
                    labelSize = UnaLabelSize.M,
                    onClick = {},
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("L"),
                    labelSize = UnaLabelSize.L,
                    onClick = {},
                )
            }
            // The same four sizes with the box icon, so each can be compared with the plain label
            // above it.
            Row(horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimensions.x4)) {
                UnaLabelV2Outlined(
                    text = AnnotatedString("Xs"),
                    icon = UnaTheme.icons.x16.box,
                    labelSize = UnaLabelSize.Xs,
                    onClick = {}
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("S"),
                    icon = UnaTheme.icons.x16.box,
                    labelSize = UnaLabelSize.S,
                    onClick = {}
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("M"),
                    icon = UnaTheme.icons.x16.box,
                    labelSize = UnaLabelSize.M,
                    onClick = {}
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("L"),
                    icon = UnaTheme.icons.x16.box,
                    labelSize = UnaLabelSize.L,
                    onClick = {}
                )
            }
        }
    }
}
