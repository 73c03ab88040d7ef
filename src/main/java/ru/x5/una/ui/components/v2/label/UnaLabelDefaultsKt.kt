@file:JvmName("UnaLabelDefaultsKt")

package ru.x5.una.ui.components.v2.label

import androidx.compose.material3.Icon
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.theme.v2.UnaThemeV2

private val LabelHeight = 22.dp
private val LabelSmallHeight = 18.dp
private val LabelHorizontalContentPaddingLarge = 6.dp
private val LabelHorizontalContentPadding = 4.dp
private val LabelHorizontalContentPaddingSmall = 2.dp
private val LabelIconPadding = 2.dp
private val LabelIconSize = 12.dp

/**
 * UnaLabel text and icon content.
 *
 * UnaLabel component is designed to represent text and optional icon in rectangle container.
 * UnaLabel supports one line with the configurable heights and allows to customize the appearance to extend
 * application specific use cases.
 *
 * @param text is wrapped in a [Text] composable
 * @param modifier the [Modifier] to be applied to this UnaLabelContent
 * @param icon optional leading icon to be displayed before the content
 * @param colors UnaLabelColors that will be used to resolve the colors used for this [UnaLabelContent]
 * @param compactModeEnabled flag that define whether UnaLabelContent is displayed in the compact mode
 * @param borderWidth width of the border
 * @param elevation elevation of the label's content, affects the shadow
 */
@Composable
fun UnaLabelContent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    colors: UnaLabelColors = UnaLabelDefaults.unaLabelColors(),
    compactModeEnabled: Boolean = false,
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaThemeV2.elevations.noShadow
) {
    val borderColor = colors.borderColor
    // The height is fixed at 18.dp in compact mode and 22.dp otherwise, whatever the text size.
    val containerModifier = modifier
        .height(if (compactModeEnabled) LabelSmallHeight else LabelHeight)
        .clip(UnaThemeV2.shapes.small)
    // A zero width gives no BorderStroke at all, so borderColor is never used then.
    val border = if (borderWidth != 0.dp) {
        BorderStroke(borderWidth, borderColor)
    } else {
        null
    }
    Surface(
        modifier = containerModifier,
        color = colors.containerColor,
        shadowElevation = elevation,
        border = border
    ) {
        Row(
            modifier = Modifier
                .padding(calculateContentPadding(compactModeEnabled, icon != null)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                icon.Icon(
                    modifier = Modifier.size(LabelIconSize),
                    tint = colors.iconColor
                )
                // With an icon, the icon and spacer take 14.dp (12 + 2) before the text starts.
                Spacer(modifier = Modifier.width(LabelIconPadding))
            }
            // Kept to one line with an ellipsis, so longer text is cut instead of outgrowing the
            // fixed height.
            Text(
                text = text,
                color = colors.contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UnaThemeV2.typography.labelTiny
            )
        }
    }
}

@Composable
fun calculateContentPadding(compactModeEnabled: Boolean, isIconExists: Boolean): PaddingValues {
    // Only horizontal padding is set; vertical centering comes from the fixed height and the Row's
    // alignment. Start/end are 2/6.dp with an icon in normal mode, 2/4.dp with an icon in compact
    // mode, and 4/4.dp without an icon in either mode.
    return PaddingValues(
        start = if (isIconExists && compactModeEnabled) {
            LabelHorizontalContentPaddingSmall
        } else if (isIconExists && !compactModeEnabled) {
            LabelHorizontalContentPaddingSmall
        } else {
            LabelHorizontalContentPadding
        },
        top = 0.dp,
        end = if (isIconExists && !compactModeEnabled) {
            LabelHorizontalContentPaddingLarge
        } else {
            LabelHorizontalContentPadding
        },
        bottom = 0.dp
    )
}
