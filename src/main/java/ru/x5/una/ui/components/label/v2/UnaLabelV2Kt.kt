/*
 * Draws an outlined text label with an optional icon, and previews it alongside the Light and
 * White label variants. UnaLabelV2Outlined takes its height from the size, clips to the theme's
 * extra-small shape and draws a 1dp border in that same shape. It then gets its inner padding from
 * UnaLabelDefaults and leaves drawing the text and icon to UnaLabelContent. A null size resolves
 * to MEDIUM, both for the padding and for the content. The preview functions only call the label
 * composables with fixed texts, icons, colors and sizes inside UnaTheme.
 */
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
import androidx.compose.material3.Text

@Composable
public fun UnaLabelV2Outlined(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize? = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // SMALL selects the small height token. Every other value, null included, falls to
    // labelHeight, so a null size gets the same height as a non-small size.
    val labelHeight = when (labelSize) {
        UnaLabelSize.SMALL -> UnaTheme.dimens.size.labelSmallHeight
        else -> UnaTheme.dimens.size.labelHeight
    }

    // Modifier order matters here. The height is fixed first, then clip and border share one shape
    // so the outline follows the clipped corners. Padding is applied last, so it insets the
    // content inside the border instead of pushing the border outward. The padding call is given
    // the resolved size, whether an icon is present, and a literal true.
    Row(
        modifier = modifier
            .height(labelHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .border(BorderStroke(1.dp, UnaTheme.colors.border), UnaTheme.shapes.extraSmall)
            .padding(UnaLabelDefaults.calculateContentPadding(labelSize ?: UnaLabelSize.MEDIUM, icon != null, true)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Gets the same null-to-MEDIUM fallback as the padding call, so the text and icon are
        // sized consistently with the padding computed above.
        UnaLabelContent(
            text,
            icon,
            labelSize ?: UnaLabelSize.MEDIUM,
            color,
        )
    }
}

/**
 * Shows four Light labels and then two Outlined labels. The Light labels cover the default color
 * and the negative color, each without and with a 24-size shopping cart icon.
 */
@PreviewUiModes
@Composable
private fun UnaLabelV2LightPreview() {
    UnaTheme {
        // This Column has no spacing arrangement, so each label's bottom padding of 16dp is the
        // only thing that separates the labels.
        Column {
            UnaLabelV2Light(
                modifier = Modifier.padding(bottom = 16.dp),
                text = buildAnnotatedString { append("Лейбл") }
            )
            UnaLabelV2Light(
                modifier = Modifier.padding(bottom = 16.dp),
                text = buildAnnotatedString { append("Лейбл") },
                icon = UnaTheme.icons.x24.shoppingCart
            )
            UnaLabelV2Light(
                modifier = Modifier.padding(bottom = 16.dp),
                text = buildAnnotatedString { append("Лейбл") },
                color = UnaTheme.colors.negative,
            )
            UnaLabelV2Light(
                modifier = Modifier.padding(bottom = 16.dp),
                text = buildAnnotatedString { append("Лейбл") },
                color = UnaTheme.colors.negative,
                icon = UnaTheme.icons.x24.shoppingCart
            )
            // Leaves labelSize at its default of SMALL, so these two outlined labels use the small
            // height.
            UnaLabelV2Outlined(
                modifier = Modifier.padding(bottom = 16.dp),
                text = buildAnnotatedString { append("Лейбл") }
            )
            UnaLabelV2Outlined(
                modifier = Modifier.padding(bottom = 16.dp),
                text = buildAnnotatedString { append("Лейбл") },
                icon = UnaTheme.icons.x24.shoppingCart
            )
        }
    }
}

/**
 * Превью для [UnaLabelV2White].
 *
 * @param labelSize размер.
 */
@Composable
internal fun UnaLabelV2WhiteColumnPreview(
    labelSize: UnaLabelSize,
) {
    // Stacks a header and five rows for the size passed in. This function carries no preview
    // annotation, so it renders only when another composable calls it.
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header prints the enum constant's name, which makes it possible to tell the sizes
        // apart when several of these columns are shown together.
        Text(
            text = labelSize.name,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium,
        )
        // Each row pairs a label without an icon with the same label carrying a 16-size box icon.
        // Only the color changes from row to row: default, then info, negative, attention and
        // positive.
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
        // Same pairing as the row above, with the info color.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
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
        // Same pairing, with the negative color.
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
        // Same pairing, with the attention color.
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
        // Same pairing, with the positive color.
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

/**
 * Lays out outlined labels in two rows, first without an icon and then with a 16-size box icon.
 */
@PreviewUiModes
@Composable
private fun UnaLabelV2OutlinedPreview() {
    UnaTheme {
        // The 16dp offset token is used both as the outer padding and as the gap between rows. The
        // rows below reuse it for the gap between labels.
        Column(
            modifier = Modifier.padding(UnaTheme.dimens.offset.dp16),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16)
        ) {
            // One label per name, Xs through L, on the two label sizes (Xs and S small, M and L medium). The handlers
            // are empty because a preview has no behavior to run.
            Row(horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16)) {
                // Xs and S both pass SMALL, so they should match in height and padding and differ
                // only in text width.
                UnaLabelV2Outlined(
                    text = AnnotatedString("Xs"),
                    labelSize = UnaLabelSize.SMALL,
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("S"),
                    labelSize = UnaLabelSize.SMALL,
                )
                // M and L both pass MEDIUM, so they take the labelHeight branch and the MEDIUM
                // padding.
                UnaLabelV2Outlined(
                    text = AnnotatedString("M"),
                    labelSize = UnaLabelSize.MEDIUM,
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("L"),
                    labelSize = UnaLabelSize.MEDIUM,
                )
            }
            // The padding call is told an icon is present, so comparing this row with the one
            // above shows how the inset changes when an icon is added.
            Row(horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16)) {
                UnaLabelV2Outlined(
                    text = AnnotatedString("Xs"),
                    icon = UnaTheme.icons.x16.box,
                    labelSize = UnaLabelSize.SMALL,
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("S"),
                    icon = UnaTheme.icons.x16.box,
                    labelSize = UnaLabelSize.SMALL,
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("M"),
                    icon = UnaTheme.icons.x16.box,
                    labelSize = UnaLabelSize.MEDIUM,
                )
                UnaLabelV2Outlined(
                    text = AnnotatedString("L"),
                    icon = UnaTheme.icons.x16.box,
                    labelSize = UnaLabelSize.MEDIUM,
                )
            }
        }
    }
}
