/*
 * Composable labels that show a short text with an optional icon inside a fixed-height row with
 * rounded corners, in four styles. Light uses a faint tint of `color` as its fill, heavy fills
 * with `color` and draws white content, white fills with white and draws `color` content, and
 * outlined draws a border with no fill. Each style takes its height from the size (SMALL gives
 * labelSmallHeight, any other value gives labelHeight) and its padding from
 * UnaLabelDefaults.calculateContentPadding, based on the size and on whether an icon is present.
 * Each then hands text, icon, size and content colour to UnaLabelContent, which draws the inside
 * of the row. Previews wrapped in UnaTheme show the styles across sizes and theme colours.
 */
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
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.icon.UnaIcons
import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.material3.Text

/**
 * Light style: the fill is the same hue as the content but at STYLE_LIGHT_ALPHA opacity. Text and
 * icon stay at full strength, so they read against their own pale tint.
 */
@Composable
fun UnaLabelLight(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // Only SMALL selects the small height. Every other size value falls to the general label
    // height, so a new enum entry would get labelHeight unless this check changes.
    val height = if (labelSize == UnaLabelSize.SMALL) {
        UnaTheme.dimens.size.labelSmallHeight
    } else {
        UnaTheme.dimens.size.labelHeight
    }

    // Modifier order matters here. The caller's modifier comes first, so its constraints are
    // outer. clip runs before background so the tint takes the extraSmall rounded shape. padding
    // comes last so the tinted area includes the padding around the content.
    Row(
        modifier = modifier
            .height(height)
            .clip(UnaTheme.shapes.extraSmall)
            .background(color.copy(alpha = STYLE_LIGHT_ALPHA))
            .padding(
                UnaLabelDefaults.calculateContentPadding(
                    size = labelSize,
                    isIconExists = icon != null,
                ),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content receives the untinted `color`, while the row behind it carries the
        // 0.15-alpha copy. A positive colour, for example, gives full-strength positive text on a
        // 15% positive wash.
        UnaLabelContent(text, icon, labelSize ?: UnaLabelSize.MEDIUM, color)
    }
}

/**
 * Opacity applied only to the light style's background copy of the label colour. It leaves the
 * text and icon colour unchanged.
 */
private const val STYLE_LIGHT_ALPHA = 0.15F

// Two composable labels: a heavy label and a white label.
// Both size their container from the label size and wrap the label content in a row.
@Composable
public fun UnaLabelHeavy(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize? = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // A null labelSize is not SMALL, so it takes labelHeight. The padding and content below turn
    // the same null into MEDIUM, so null behaves as a MEDIUM label throughout.
    val labelSmallHeight =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight
    // Unlike the light style, the caller's `color` is painted directly as the clipped fill, with
    // no alpha change.
    Row(
        modifier = modifier
            .height(labelSmallHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .background(color = color)
            .padding(UnaLabelDefaults.calculateContentPadding(labelSize ?: UnaLabelSize.MEDIUM, icon != null)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Content colour is always contentWhite here, whatever `color` is passed. `color` only
        // chooses the fill, so every colour variant of the heavy label shows white text and icons.
        UnaLabelContent(text, icon, labelSize ?: UnaLabelSize.MEDIUM, UnaTheme.colors.contentWhite)
    }
}

/**
 * White style, which inverts the heavy one. The fill is fixed to contentWhite and `color` tints
 * only the text and icon. labelSize is nullable, with the same null-to-MEDIUM handling as the
 * heavy label.
 */
@Composable
public fun UnaLabelWhite(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize? = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // Same height rule as the other styles: SMALL gives labelSmallHeight, and null or any other
    // size gives labelHeight.
    val labelSmallHeight =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight
    // The background ignores `color` and is always the theme's contentWhite, clipped to the
    // extraSmall shape before painting.
    Row(
        modifier = modifier
            .height(labelSmallHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .background(color = UnaTheme.colors.contentWhite)
            .padding(UnaLabelDefaults.calculateContentPadding(labelSize ?: UnaLabelSize.MEDIUM, icon != null)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's colour reaches only the content, so an info white label is info-coloured
        // text on white.
        UnaLabelContent(text, icon, labelSize ?: UnaLabelSize.MEDIUM, color)
    }
}

/**
 * Outlined style: it has no fill at all, and the label's body comes from a border. labelSize is
 * non-null here, so it is passed on directly without a fallback.
 */
@Composable
fun UnaLabelOutlined(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // The border uses the same extraSmall shape as the clip, so its 1 dp stroke follows the
    // rounded corners. Its colour is always UnaTheme.colors.border, independent of `color`.
    // isOutlined = true is passed only by this style, so the padding calculation can tell it apart
    // from the filled ones.
    Row(
        modifier = modifier
            .height(if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .border(BorderStroke(color = UnaTheme.colors.border, width = 1.dp), UnaTheme.shapes.extraSmall)
            .padding(
                UnaLabelDefaults.calculateContentPadding(
                    size = labelSize,
                    isIconExists = icon != null,
                    isOutlined = true,
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Named arguments pass the caller's colour as contentColor. Only text and icon change with
        // `color`, while the border keeps the theme colour.
        UnaLabelContent(
            text = text,
            icon = icon,
            labelSize = labelSize,
            contentColor = color
        )
    }
}

/**
 * Preview of the light style, annotated with PreviewUiModes and wrapped in UnaTheme so every
 * UnaTheme.colors, dimens and shapes lookup resolves inside the theme.
 */
@PreviewUiModes
@Composable
private fun UnaLabelLightPreview() {
    // The column fills the preview and paints backgroundLevel0, so the translucent light fill is
    // judged against the theme's base background rather than a blank canvas.
    UnaTheme(
        content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(UnaTheme.colors.backgroundLevel0)
                    .padding(UnaTheme.dimens.offset.dp24),
                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8)
            ) {
                // The first row contrasts two cases. The default SMALL size carries a 24 dp cross
                // icon, which makes calculateContentPadding get isIconExists = true.
                Row(horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8)) {
                    UnaLabelLight(
                        text = AnnotatedString("Label"),
                        icon = UnaTheme.icons.x24.cross
                    )

                    // Explicit MEDIUM without an icon, so it takes labelHeight and the no-icon
                    // padding.
                    UnaLabelLight(
                        text = AnnotatedString("Label"),
                        labelSize = UnaLabelSize.MEDIUM
                    )
                }

                // A 70 dp width is forced through the caller's modifier on a fixed-height label.
                // It shows how text longer than that width is laid out when the height cannot
                // grow.
                UnaLabelLight(
                    text = AnnotatedString("Multiline label"),
                    modifier = Modifier.width(70.dp),
                )
            }
        },
    )
}

// Light labels of one size: plain and with an icon, in the default, info, negative,
// attention and positive colors.
@Composable
private fun UnaLabelLightColumnPreview(labelSize: UnaLabelSize) {
    // Column for one size. Centring aligns each row of two labels under the size name, whatever
    // width the labels end up with.
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header is the enum entry's name, so each column is labelled with the size it
        // renders.
        Text(
            text = labelSize.name,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium,
        )
        // Each row pairs a label without an icon with one carrying the 16 dp box icon, so the two
        // padding cases from calculateContentPadding sit side by side.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
            )
        }
        // The info colour here feeds both the 15% tint and the full-strength content of the light
        // label.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.info,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.info,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.negative,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.negative,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.attention,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.attention,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.positive,
            )
            UnaLabelLight(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.positive,
            )
        }
    }
}

/**
 * Preview of the heavy style that stacks one column per UnaLabelSize entry. Adding an enum entry
 * adds a column with no change here.
 */
@PreviewUiModes
@Composable
private fun UnaLabelHeavyPreview() {
    UnaTheme {
        Column {
            // Iterates UnaLabelSize.entries in declaration order, calling the column preview once
            // per entry.
            UnaLabelSize.entries.forEach { size ->
                UnaLabelHeavyColumnPreview(size)
            }
        }
    }
}

/**
 * Renders the heavy label at one size across the default and four status colours, each with and
 * without an icon.
 */
@Composable
private fun UnaLabelHeavyColumnPreview(
    labelSize: UnaLabelSize,
) {
    // The size name is read once and reused as the column header.
    val size = labelSize.name
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = size,
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        // Labels in a row share a fixed height, and top alignment keeps their top edges on one
        // line.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Default contentSecondary as the fill, with white content as the heavy style always
            // uses.
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize
            )
            // Same label with the 16 dp box icon, to compare the icon-present padding against the
            // one beside it.
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Info becomes the solid fill. The text still stays white because the heavy label
            // ignores `color` for content.
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.info
            )
            UnaLabelHeavy(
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
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.negative
            )
            UnaLabelHeavy(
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
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.attention
            )
            UnaLabelHeavy(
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
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                color = UnaTheme.colors.positive
            )
            UnaLabelHeavy(
                text = AnnotatedString("label"),
                labelSize = labelSize,
                icon = UnaTheme.icons.x16.box,
                color = UnaTheme.colors.positive
            )
        }
    }
}

/**
 * Minimal preview of the white style with every default: SMALL size, no icon, contentSecondary
 * text on a white fill.
 */
@PreviewUiModes
@Composable
private fun UnaLabelWhitePreview() {
    UnaTheme {
        // Only the text is given, so height, padding and colours all come from the defaults of
        // UnaLabelWhite.
        UnaLabelWhite(text = AnnotatedString("Label"))
    }
}

/**
 * Expression body: the function's result is the Column call itself, which renders the white label
 * at one size across the colour variants.
 */
@Composable
private fun UnaLabelWhiteColumnPreview(
    labelSize: UnaLabelSize,
) = Column(
    modifier = Modifier.padding(8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Header naming the size this column renders, in titleMedium and contentPrimary.
    Text(
        text = labelSize.name,
        color = UnaTheme.colors.contentPrimary,
        style = UnaTheme.typography.titleMedium,
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Default colour, so the content is contentSecondary on the fixed white fill.
        UnaLabelWhite(
            text = AnnotatedString("label"),
            labelSize = labelSize,
        )

        // The icon variant passes isIconExists = true into the padding calculation, unlike its
        // neighbour.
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
        // For the white style, info tints only text and icon. The fill stays contentWhite.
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
    // The two outlined labels sit in a vertically centred row spaced by the theme's 8 dp offset,
    // both at the default SMALL size.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = UnaTheme.dimens.offset.dp8),
    ) {
        // The content uses the primary content colour; the border keeps the theme border colour.
        UnaLabelOutlined(
            text = AnnotatedString("label"),
            color = UnaTheme.colors.contentPrimary,
        )
        // Same label with a 16 dp box icon, so the outlined padding with an icon is visible next
        // to the plain one.
        UnaLabelOutlined(
            text = AnnotatedString("label"),
            color = UnaTheme.colors.contentPrimary,
            icon = UnaTheme.icons.x16.box,
        )
    }
}

// Previews the outlined label in each of its colour variants, with and without an icon,
// laid out in a column of rows.
@Composable
private fun UnaLabelOutlinedColumnPreview(labelSize: UnaLabelSize) {
    // Renders the outlined label at one size. The centred column keeps the rows of two labels
    // under the size header.
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = labelSize.name,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Default contentSecondary content inside the theme border colour.
            UnaLabelOutlined(text = AnnotatedString("label"), labelSize = labelSize)
            // Icon variant. Here isOutlined and isIconExists are both true for the padding
            // calculation.
            UnaLabelOutlined(text = AnnotatedString("label"), labelSize = labelSize, icon = UnaTheme.icons.x16.box)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Info changes only the text and icon. The 1 dp border stays UnaTheme.colors.border in
            // every row of this preview.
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
