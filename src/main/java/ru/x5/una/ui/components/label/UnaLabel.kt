package ru.x5.una.ui.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon

@Composable
fun UnaLabelLight(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // Any size other than SMALL uses the standard label height.
    val height = if (labelSize == UnaLabelSize.SMALL) {
        UnaTheme.dimens.size.labelSmallHeight
    } else {
        UnaTheme.dimens.size.labelHeight
    }

    // Clip comes before background so the tint follows the rounded shape, and padding comes after
    // background so the tint also fills the padding.
    Row(
        modifier = modifier
            .height(height)
            .clip(UnaTheme.shapes.extraSmall)
            .background(color.copy(alpha = STYLE_LIGHT_ALPHA))
            .padding(
                UnaLabelDefaults.calculateContentPadding(
                    labelSize = labelSize,
                    hasIcon = icon != null,
                ),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UnaLabelContent(text, icon, labelSize, color)
    }
}

/**
 * The background is the label color at 15% opacity, while the content receives that same color
 * unchanged.
 */
private const val STYLE_LIGHT_ALPHA = 0.15F
