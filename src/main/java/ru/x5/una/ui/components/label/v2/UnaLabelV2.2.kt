package ru.x5.una.ui.components.label.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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

/**
 * Тяжеловесный бейдж с белым контентом.
 */
@Composable
fun UnaLabelV2Heavy(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize? = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
) {
    // Only SMALL selects the small height. A null size and every other size fall back to the
    // regular label height.
    val labelSmallHeight = if (labelSize == UnaLabelSize.SMALL)
        UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight

    // The gradient brush is drawn after clipping, so its corners stay rounded at the fixed height.
    Box(
        modifier = modifier
            .height(labelSmallHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .background(brush = UnaTheme.colors.gradientPrimary)
    ) {
        // The inner row carries only the content padding; size and background belong to the outer container.
        Row(
            modifier = Modifier.padding(
                UnaLabelDefaults.calculateContentPadding(labelSize, icon != null, false)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UnaLabelContent(
                text = text,
                icon = icon,
                labelSize = labelSize,
                contentColor = UnaTheme.colors.contentWhite
            )
        }
    }
}

/**
 * Бейдж на белом фоне.
 */
@Composable
fun UnaLabelV2White(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize? = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // Same rule as the heavy label: only SMALL gets the small height, while null and any other
    // size get the regular label height.
    val labelSmallHeight = if (labelSize == UnaLabelSize.SMALL)
        UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight

    // Clip comes before background so the fill follows the rounded shape. Padding comes last, so
    // the content is inset inside the filled area instead of outside it.
    Row(
        modifier = modifier
            .height(labelSmallHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .background(UnaTheme.colors.contentWhite)
            .padding(
                UnaLabelDefaults.calculateContentPadding(labelSize, icon != null, false)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UnaLabelContent(
            text = text,
            icon = icon,
            labelSize = labelSize,
            contentColor = color
        )
    }
}
