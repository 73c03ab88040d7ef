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
 * Renders every colour variant of UnaLabelWhite for one labelSize. Each row pairs the text-only
 * label with the icon label, so both layouts can be compared at the same colour.
 */
@Composable
private fun UnaLabelWhiteColumnPreview(
    labelSize: UnaLabelSize,
) = Column(
    modifier = Modifier.padding(8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Heads the block with the enum constant's name, so blocks for different sizes can be told
    // apart.
    Text(
        text = labelSize.name,
        color = UnaTheme.colors.contentPrimary,
        style = UnaTheme.typography.titleMedium,
    )

    // This row passes no color, so it shows the default colour of UnaLabelWhite. The rows below
    // override it with info, negative, attention and positive.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
        )

        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            icon = UnaTheme.icons.x16.box,
        )
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            color = UnaTheme.colors.info,
        )

        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            icon = UnaTheme.icons.x16.box,
            color = UnaTheme.colors.info,
        )
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            color = UnaTheme.colors.negative,
        )

        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            icon = UnaTheme.icons.x16.box,
            color = UnaTheme.colors.negative,
        )
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            color = UnaTheme.colors.attention,
        )

        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            icon = UnaTheme.icons.x16.box,
            color = UnaTheme.colors.attention,
        )
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            color = UnaTheme.colors.positive,
        )

        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
            icon = UnaTheme.icons.x16.box,
            color = UnaTheme.colors.positive,
        )
    }
}

// region Previews

@PreviewUiModes
@Composable
private fun UnaLabelOutlinedPreview() = UnaTheme {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = UnaTheme.dimens.smallPadding),
    ) {
        // The fill uses the background colour and the border uses the content colour, so the
        // outline stands out against the fill.
        UnaLabelOutlined(
            text = AnnotatedString("label"),
            color = UnaTheme.colors.backgroundPrimary,
            borderColor = UnaTheme.colors.contentPrimary,
        )
        // The icon variant sits beside the text-only one for direct comparison.
        UnaLabelOutlined(
            text = AnnotatedString("label"),
            color = UnaTheme.colors.backgroundPrimary,
            borderColor = UnaTheme.colors.contentPrimary,
            icon = UnaTheme.icons.x16.box,
        )
    }
}
