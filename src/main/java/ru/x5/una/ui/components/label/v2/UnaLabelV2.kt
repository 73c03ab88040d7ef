package ru.x5.una.ui.components.label.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon

/**
 * Alpha of the light background; the content keeps `color` at full opacity.
 */
private const val STYLE_LIGHT_ALPHA = 0.15f

/**
 * Light label: the `text` with an optional `icon`, drawn in `color` on a translucent
 * background of the same color. The height is taken from the theme by [labelSize].
 *
 * @see UnaLabelSize
 */
@Composable
public fun UnaLabelV2Light(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // Only SMALL uses the small height; every other size falls back to the regular label height.
    val height: Dp =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight
        else UnaTheme.dimens.size.labelHeight

    // Order matters: clip comes before background, so the fill follows the rounded shape, and
    // padding comes after it, so the padded area is filled too.
    Row(
        modifier = modifier
            .height(height)
            .clip(UnaTheme.shapes.extraSmall)
            .background(color.copy(STYLE_LIGHT_ALPHA))
            .padding(
                UnaLabelDefaults.calculateContentPadding(labelSize, icon != null)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UnaLabelContent(text, icon, labelSize, color)
    }
}

/** @see UnaLabelV2Light */
@Composable
public fun UnaLabelV2Heavy(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
    elevation: Dp = UnaTheme.elevations.level0,
) {
    val height: Dp =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight
        else UnaTheme.dimens.size.labelHeight

    // Unlike the light style, here `color` fills the background and the text and icon are always
    // drawn in static white, so `color` should stay dark enough for white to read on it.
    Surface(
        modifier = modifier.height(height).clip(UnaTheme.shapes.extraSmall),
        color = color,
        shadowElevation = elevation
    ) { UnaLabelContent(text, icon, labelSize, UnaTheme.colors.staticTextWhite) }
}
