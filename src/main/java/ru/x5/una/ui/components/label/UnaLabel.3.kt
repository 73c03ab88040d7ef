/*
 * Draws a compact text label with a one-pixel-wide outline in Compose. UnaLabelOutlined fixes the
 * row height from the label size, clips it and draws the theme border in the same extra-small
 * shape, and insets the content with padding from UnaLabelDefaults. It then passes the text, icon,
 * size and color to UnaLabelContent. A private preview renders three variants inside UnaTheme.
 */
package ru.x5.una.ui.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.theme.icon.UnaIcons
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The color argument tints only the content; the outline always uses the theme border color,
 * whatever color is passed.
 */
@Composable
fun UnaLabelOutlined(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // SMALL selects labelSmallHeight and every other size selects labelHeight, so the height is
    // fixed rather than sized to the text.
    Row(
        modifier = modifier
            .height(if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .border(BorderStroke(color = UnaTheme.colors.border, width = 1.dp), UnaTheme.shapes.extraSmall)
            .padding(
                UnaLabelDefaults.calculateContentPadding(
                    labelSize = labelSize,
                    hasIcon = icon != null,
                    hasVerticalPadding = true,
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UnaLabelContent(
            text = text,
            icon = icon,
            labelSize = labelSize,
            color = color
        )
    }
}

@PreviewUiModes
@Composable
private fun UnaLabelLightPreview() {
    UnaTheme(
        content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(UnaTheme.colors.background)
                    .padding(UnaTheme.dimens.space.x6),
                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.space.x2)
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.space.x2)) {
                    // Default SMALL size with an icon, next to a MEDIUM label without one, shows
                    // both height and padding branches.
                    UnaLabelOutlined(
                        text = AnnotatedString("Label"),
                        icon = UnaIcons.Closed
                    )

                    UnaLabelOutlined(
                        text = AnnotatedString("Label"),
                        labelSize = UnaLabelSize.MEDIUM
                    )
                }

                // A fixed width narrows this label while its height stays at the SMALL value.
                UnaLabelOutlined(
                    text = AnnotatedString("Multiline label"),
                    modifier = Modifier.width(UnaTheme.dimens.size.x70),
                )
            }
        },
    )
}
