package ru.x5.una.ui.components.label.v2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * This label is outlined: it has a 1dp stroke in the theme border colour and no fill. The color
 * parameter applies only to the content, not to the border.
 */
@Composable
public fun UnaLabelV2Outlined(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize? = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // A null labelSize takes the regular labelHeight, as does any size other than SMALL. Only
    // SMALL gets labelSmallHeight.
    val labelHeight = when (labelSize) {
        UnaLabelSize.SMALL -> UnaTheme.dimens.size.labelSmallHeight
        else -> UnaTheme.dimens.size.labelHeight
    }

    // Modifier order matters. Height is fixed before clip and border, so both follow the chosen
    // label height. Padding comes last, so the content sits inside the 1dp border rather than
    // under it.
    Row(
        modifier = modifier
            .height(labelHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .border(BorderStroke(1.dp, UnaTheme.colors.border), UnaTheme.shapes.extraSmall)
            .padding(UnaLabelDefaults.calculateContentPadding(labelSize, icon != null, true)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UnaLabelContent(
            text,
            icon,
            labelSize,
            color,
        )
    }
}

/**
 * Filled UnaLabel variants, with and without an icon, are shown above the outlined ones so they
 * can be compared.
 */
@PreviewUiModes
@Composable
private fun UnaLabelV2LightPreview() {
    UnaTheme {
        Column {
            UnaLabel(
                modifier = Modifier.padding(bottom = 16.dp),
                label = buildAnnotatedString { append("Лейбл") }
            )
            UnaLabel(
                modifier = Modifier.padding(bottom = 16.dp),
                label = buildAnnotatedString { append("Лейбл") },
                icon = UnaIcon.BASKET
            )
            UnaLabel(
                modifier = Modifier.padding(bottom = 16.dp),
                label = buildAnnotatedString { append("Лейбл") },
                color = LabelColor.PINK,
            )
            UnaLabel(
                modifier = Modifier.padding(bottom = 16.dp),
                label = buildAnnotatedString { append("Лейбл") },
                color = LabelColor.PINK,
                icon = UnaIcon.BASKET
            )
            UnaLabelV2Outlined(
                modifier = Modifier.padding(bottom = 16.dp),
                text = buildAnnotatedString { append("Лейбл") }
            )
            UnaLabelV2Outlined(
                modifier = Modifier.padding(bottom = 16.dp),
                text = buildAnnotatedString { append("Лейбл") },
                icon = UnaIcon.BASKET
            )
        }
    }
}
