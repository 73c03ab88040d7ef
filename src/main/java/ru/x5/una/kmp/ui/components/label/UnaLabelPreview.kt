/*
 * Renders a design-time gallery of UnaLabel: a Column of five Rows where every Row shows the same
 * six labels, one without and one with the Plus icon for each of the default size, MEDIUM and
 * LARGE. The first Row keeps the label's default colours. The other four each apply one theme
 * accent (info, positive, attention, negative) by copying UnaLabelDefaults.unaLabelColors() and
 * overriding three colour fields. In those Rows the label without an icon is filled (accent
 * container, contentWhite text), and the one with an icon is tinted (accent Background container,
 * accent text and icon). Nothing is stateful, so the preview recomposes the same way every time
 * and each label call is independent of the others.
 */
package ru.x5.una.kmp.ui.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x16.Plus
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The preview tool calls this composable with no arguments, so it must stay parameterless and read
 * everything it needs from UnaTheme.
 */
@Preview
@Composable
fun UnaLabelPreview() {
    // Modifier order matters here: background comes before padding, so the surface colour also
    // fills the padded margin around the rows. Swapping the two would leave the margin
    // transparent. spacedBy(dp8) separates the five rows, and Alignment.Start keeps rows of
    // different widths flush left.
    Column(
        modifier = Modifier
            .background(UnaTheme.colors.surface)
            .padding(horizontal = UnaTheme.dimens.side, vertical = UnaTheme.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Baseline row with no colour override, so UnaLabel shows whatever defaults it falls back
        // to. Alignment.Bottom lines the labels up along their bottom edges, so any height
        // difference between sizes shows up at the top.
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Bottom
        ) {
            // No size and no colors are passed, so this label uses UnaLabel's own defaults for
            // both. It is the reference against which the explicit MEDIUM and LARGE calls below
            // are compared.
            UnaLabel(text = AnnotatedString("Label"))
            // Same call as the one above plus an icon, so any difference between the two is caused
            // by the icon alone.
            UnaLabel(text = AnnotatedString("Label"), icon = UnaIcons.x16.Plus)
            // An empty Modifier gives this Spacer zero size, but spacedBy still puts dp8 on each
            // side of it. The gap between size groups is therefore dp8 + 0 + dp8, twice the gap
            // inside a group. That is the only purpose of the Spacer, and every row repeats it in
            // the same positions.
            Spacer(Modifier)
            // Explicit MEDIUM size, shown next to the default-size pair so the two can be compared
            // side by side.
            UnaLabel(text = AnnotatedString("Label"), size = UnaLabelSize.MEDIUM)
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.MEDIUM
            )
            Spacer(Modifier)
            // LARGE group, the last in the row; no Spacer follows because nothing comes after it.
            UnaLabel(text = AnnotatedString("Label"), size = UnaLabelSize.LARGE)
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.LARGE
            )
        }

        // Info row. copy() replaces only containerColor, contentColor and iconColor. Any other
        // field of the colours object keeps the value unaLabelColors() returned, so a change to
        // those defaults still shows up here.
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Bottom
        ) {
            // Filled variant: solid info container with white text. iconColor is set even though
            // no icon is passed, so it has no visible effect unless an icon is added to this call.
            UnaLabel(
                text = AnnotatedString("Label"),
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.info,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            // Tinted variant: the pale infoBackground container carries info-coloured text and
            // icon. contentColor and iconColor are kept equal so the icon matches the text.
            UnaLabel(
                text = AnnotatedString("Label"), icon = UnaIcons.x16.Plus,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.infoBackground,
                    contentColor = UnaTheme.colors.info,
                    iconColor = UnaTheme.colors.info
                )
            )
            // Zero-size Spacer again, giving a double dp8 gap before the MEDIUM pair.
            Spacer(Modifier)
            UnaLabel(
                text = AnnotatedString("Label"), size = UnaLabelSize.MEDIUM,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.info,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            // Same tinted colours at MEDIUM with an icon. The only argument that differs from the
            // default-size tinted call is size.
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.MEDIUM,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.infoBackground,
                    contentColor = UnaTheme.colors.info,
                    iconColor = UnaTheme.colors.info
                )
            )
            // Double gap before the LARGE pair.
            Spacer(Modifier)
            UnaLabel(
                text = AnnotatedString("Label"), size = UnaLabelSize.LARGE,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.info,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            // LARGE tinted info label, the widest cell of this row.
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.LARGE,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.infoBackground,
                    contentColor = UnaTheme.colors.info,
                    iconColor = UnaTheme.colors.info
                )
            )
        }

        // Positive row, built exactly like the info row with positive and positiveBackground
        // swapped in. Changing the pattern means editing all four accent rows by hand.
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Bottom
        ) {
            // Filled positive label: accent container with contentWhite for both text and the
            // unused iconColor.
            UnaLabel(
                text = AnnotatedString("Label"),
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.positive,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            // Tinted positive label with icon, using the Background shade as container and the
            // accent for content.
            UnaLabel(
                text = AnnotatedString("Label"), icon = UnaIcons.x16.Plus,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.positiveBackground,
                    contentColor = UnaTheme.colors.positive,
                    iconColor = UnaTheme.colors.positive
                )
            )
            Spacer(Modifier)
            UnaLabel(
                text = AnnotatedString("Label"), size = UnaLabelSize.MEDIUM,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.positive,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.MEDIUM,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.positiveBackground,
                    contentColor = UnaTheme.colors.positive,
                    iconColor = UnaTheme.colors.positive
                )
            )
            Spacer(Modifier)
            UnaLabel(
                text = AnnotatedString("Label"), size = UnaLabelSize.LARGE,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.positive,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.LARGE,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.positiveBackground,
                    contentColor = UnaTheme.colors.positive,
                    iconColor = UnaTheme.colors.positive
                )
            )
        }

        // Attention row with the same six-cell layout and the same filled/tinted split.
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Bottom
        ) {
            // Filled attention label without an icon.
            UnaLabel(
                text = AnnotatedString("Label"),
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            // Tinted attention label with icon; the attentionBackground container pairs with
            // attention-coloured text and icon.
            UnaLabel(
                text = AnnotatedString("Label"), icon = UnaIcons.x16.Plus,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.attentionBackground,
                    contentColor = UnaTheme.colors.attention,
                    iconColor = UnaTheme.colors.attention
                )
            )
            Spacer(Modifier)
            UnaLabel(
                text = AnnotatedString("Label"), size = UnaLabelSize.MEDIUM,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.MEDIUM,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.attentionBackground,
                    contentColor = UnaTheme.colors.attention,
                    iconColor = UnaTheme.colors.attention
                )
            )
            Spacer(Modifier)
            UnaLabel(
                text = AnnotatedString("Label"), size = UnaLabelSize.LARGE,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.LARGE,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.attentionBackground,
                    contentColor = UnaTheme.colors.attention,
                    iconColor = UnaTheme.colors.attention
                )
            )
        }

        // Negative row, the last one, following the same layout as the three accent rows above it.
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Bottom
        ) {
            // Filled negative label: negative container, white content.
            UnaLabel(
                text = AnnotatedString("Label"),
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.negative,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            // Tinted negative label with icon.
            UnaLabel(
                text = AnnotatedString("Label"), icon = UnaIcons.x16.Plus,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.negativeBackground,
                    contentColor = UnaTheme.colors.negative,
                    iconColor = UnaTheme.colors.negative
                )
            )
            // The blank line after this Spacer changes nothing; the layout matches the other rows.
            Spacer(Modifier)

            UnaLabel(
                text = AnnotatedString("Label"), size = UnaLabelSize.MEDIUM,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.negative,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.MEDIUM,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.negativeBackground,
                    contentColor = UnaTheme.colors.negative,
                    iconColor = UnaTheme.colors.negative
                )
            )
            Spacer(Modifier)
            UnaLabel(
                text = AnnotatedString("Label"), size = UnaLabelSize.LARGE,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.negative,
                    contentColor = UnaTheme.colors.contentWhite,
                    iconColor = UnaTheme.colors.contentWhite
                )
            )
            // Final cell of the gallery: LARGE tinted negative label with icon.
            UnaLabel(
                text = AnnotatedString("Label"),
                icon = UnaIcons.x16.Plus,
                size = UnaLabelSize.LARGE,
                colors = UnaLabelDefaults.unaLabelColors().copy(
                    containerColor = UnaTheme.colors.negativeBackground,
                    contentColor = UnaTheme.colors.negative,
                    iconColor = UnaTheme.colors.negative
                )
            )
        }
    }
}
