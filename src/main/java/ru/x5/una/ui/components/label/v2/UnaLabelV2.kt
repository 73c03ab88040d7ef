/*
 * Draws small Compose labels that pair an AnnotatedString with an optional UnaIcon, in four looks:
 * a translucent tint of a color, a solid color Surface with an optional shadow, a primary-gradient
 * box, and a white box. Every variant resolves its height the same way, SMALL to the theme's
 * labelSmallHeight and any other size to labelHeight. Each takes its inner padding from
 * UnaLabelDefaults.calculateContentPadding, based on the size and whether an icon is present, and
 * hands text, icon, size and content color to UnaLabelContent. The two variants with a nullable
 * size fall back to MEDIUM for padding and content when given null. The internal preview helpers
 * lay these labels out in rows per color, with and without an icon, under a title showing the size
 * name.
 */
package ru.x5.una.ui.components.label.v2

import ru.x5.una.ui.theme.color.gradientPrimary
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Passed to Color.copy as its alpha, so the light background keeps the hue of color but replaces
 * its alpha with 0.15 rather than scaling it: an opaque color and one already at alpha 0.5 both
 * end up at 0.15 behind the label.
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
    // SMALL picks labelSmallHeight and every other size picks labelHeight, so all sizes beyond
    // SMALL share one height here; any difference between them comes from calculateContentPadding
    // and UnaLabelContent.
    val height: Dp =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight
        else UnaTheme.dimens.size.labelHeight

    // Modifier order matters: the caller's modifier comes first, then the fixed height, then clip
    // so the tinted background is cut to the extraSmall shape, then background, and padding last
    // so the tint also covers the padded area around the content.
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
        // Text and icon get the original color, while only the background uses the 0.15-alpha
        // copy, so content and background share a hue but differ in opacity.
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
    // Same height rule as the light label: SMALL maps to labelSmallHeight, anything else to
    // labelHeight.
    val height: Dp =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight
        else UnaTheme.dimens.size.labelHeight

    // Surface handles shape, fill and shadow together: the caller's modifier plus the height go on
    // it, color becomes the solid fill, and elevation, level0 unless given, becomes
    // shadowElevation.
    Surface(
        modifier = modifier.height(height),
        shape = UnaTheme.shapes.extraSmall,
        color = color,
        shadowElevation = elevation
    ) {
        // Padding sits on the inner Row rather than on the Surface, so fill and shadow span the
        // whole label; content is drawn in contentWhite whatever color is passed, so color only
        // sets the fill.
        Row(
            modifier = Modifier.padding(
                UnaLabelDefaults.calculateContentPadding(labelSize, icon != null)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) { UnaLabelContent(text, icon, labelSize, UnaTheme.colors.contentWhite) }
    }
}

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
    // labelSize is nullable in this overload; null is not SMALL, so it gets labelHeight, the same
    // height the MEDIUM fallback used below would get.
    val labelSmallHeight = if (labelSize == UnaLabelSize.SMALL)
        UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight

    // The Box clips to extraSmall before drawing the gradientPrimary brush, so the gradient takes
    // the shape; clip has to stay ahead of background, or the gradient would be drawn outside the
    // shape.
    Box(
        modifier = modifier
            .height(labelSmallHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .background(brush = UnaTheme.colors.gradientPrimary)
    ) {
        // The inner row carries only the content padding; size and background belong to the outer container.
        Row(
            modifier = Modifier.padding(
                UnaLabelDefaults.calculateContentPadding(labelSize ?: UnaLabelSize.MEDIUM, icon != null, false)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Null labelSize becomes MEDIUM here and in the padding call above, so content and
            // padding agree on the size; the content color is fixed to contentWhite, and this
            // overload takes no color or elevation.
            UnaLabelContent(
                text = text,
                icon = icon,
                labelSize = labelSize ?: UnaLabelSize.MEDIUM,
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
    // Same nullable handling as the gradient heavy label: SMALL gets labelSmallHeight, and null or
    // any other size gets labelHeight.
    val labelSmallHeight = if (labelSize == UnaLabelSize.SMALL)
        UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight

    // The white background is clipped to extraSmall, and padding comes after background, so the
    // white area includes the padding; calculateContentPadding gets the same false third argument
    // as the gradient heavy label.
    Row(
        modifier = modifier
            .height(labelSmallHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .background(UnaTheme.colors.contentWhite)
            .padding(
                UnaLabelDefaults.calculateContentPadding(labelSize ?: UnaLabelSize.MEDIUM, icon != null, false)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Here color tints only the text and icon, the reverse of the Surface-based heavy label,
        // where color is the fill; a null size again falls back to MEDIUM.
        UnaLabelContent(
            text = text,
            icon = icon,
            labelSize = labelSize ?: UnaLabelSize.MEDIUM,
            contentColor = color
        )
    }
}

// Rows of light labels for the given size, each without and with an icon, in the default and status colors.
@Composable
internal fun UnaLabelV2LightColumnPreview(labelSize: UnaLabelSize) {
    // Same column layout as the heavy and outlined column previews: 8.dp between rows, children
    // centered horizontally, 8.dp outer padding.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(8.dp)
    ) {
        // The title is the enum name of labelSize, for example SMALL, so each column shows which
        // size it renders.
        Text(
            text = labelSize.name,
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // With no color given, both labels use the contentSecondary default; the second adds
            // only the x16 box icon, which also makes calculateContentPadding receive true as its
            // icon flag.
            UnaLabelV2Light(AnnotatedString("label"), labelSize = labelSize)
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // From here each row repeats the same pair in one status color, in the order info,
            // negative, attention, positive.
            UnaLabelV2Light(
                AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.info
            )
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.info
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Light(
                AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.negative
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Light(
                AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.attention
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Light(
                AnnotatedString("label"), labelSize = labelSize,
                color = UnaTheme.colors.positive
            )
            UnaLabelV2Light(
                AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.positive
            )
        }
    }
}

/*
 *
 *  Preview
 *
 */

@PreviewUiModes
@Composable
internal fun UnaLabelV2HeavyPreview() {
    UnaTheme {
    }
}

// Column of heavy labels of one size: default, info, negative, attention and positive colors,
// each without and with an icon.
@Composable
internal fun UnaLabelV2HeavyColumnPreview(
    labelSize: UnaLabelSize
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(8.dp)
    ) {
        Text(
            text = labelSize.name,
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // With only text and labelSize, this call fits both UnaLabelV2Heavy overloads; the
            // rows below that pass color or elevation can resolve only to the Surface-based
            // overload, since the gradient one has neither parameter.
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.info
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize,
                color = UnaTheme.colors.info
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only the positive row raises elevation to level1; the other rows keep the level0
            // default, so this row is where a shadow difference can show.
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.positive,
                elevation = UnaTheme.elevations.level1
            )
            UnaLabelV2Heavy(
                text = AnnotatedString("label"),
                icon = UnaTheme.icons.x16.box,
                labelSize = labelSize,
                color = UnaTheme.colors.positive,
                elevation = UnaTheme.elevations.level1
            )
        }
    }
}

/**
 * Previews the white label column at SMALL size inside UnaTheme, under the PreviewUiModes
 * annotation.
 */
@Composable
@PreviewUiModes
internal fun UnaLabelV2WhitePreview() {
    UnaTheme {
        UnaLabelV2WhiteColumnPreview(UnaLabelSize.SMALL)
    }
}

// Stacks the outlined label variants of one size under a title line,
// one row per colour, each row with and without an icon.
@Composable
internal fun UnaLabelV2OutlinedColumnPreview(
    labelSize: UnaLabelSize,
) {
    // The arguments after modifier are positional and map to Column's verticalArrangement and
    // horizontalAlignment, giving the same layout the light and heavy column previews set by name.
    Column(
        modifier = Modifier.padding(8.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterHorizontally
    ) {
        Text(
            labelSize.name,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium
        )
        // These positional arguments are Row's modifier, horizontalArrangement and
        // verticalAlignment, in that order.
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp),
            Alignment.Top
        ) {
            // The default-color pair comes first, the second label adding the x16 box icon; the
            // following rows repeat it for info, negative, attention and positive.
            UnaLabelV2Outlined(AnnotatedString("label"), labelSize = labelSize)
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
