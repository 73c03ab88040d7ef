/*
 * Builds a preview gallery of UnaElevatedButton variants as a composable lambda stored in a value,
 * so it can be invoked wherever composable content is expected. One Column stacks rows, and each
 * row fixes a single style: default, outlined, disabled, negative, negative outlined, attention or
 * attention disabled. Most rows hold four buttons that cover no icon, a leading icon only, a
 * trailing icon only, and both icons. Two half-width rows hold one stretched button each. All
 * spacing, padding and colours are read from UnaThemeV2 during composition, so the gallery follows
 * whatever theme wraps it, and the variants differ only in the enabled, borderWidth, modifier and
 * colors arguments.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Check
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

/** Preview content showing the UnaElevatedButton variants. */
internal val unaElevatedButtonPreviewContent = @Composable {
    // Modifier order matters here: background comes after fillMaxWidth but before padding, so the
    // backgroundLevel0 fill covers the full width including the padding band. Padding then insets
    // the children by dimens.side horizontally and dp16 vertically. Putting padding first would
    // leave that outer band unpainted. spacedBy(dp8) puts a gap only between neighbouring rows,
    // never above the first row or below the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaThemeV2.colors.backgroundLevel0)
            .padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
    ) {
        // Baseline row: no colors or borderWidth are passed, so every button falls back to
        // UnaElevatedButton's own defaults. With four children, spacedBy inserts three dp8 gaps.
        // Top alignment lines the buttons up by their top edges if their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // Text only, with neither icon slot filled; this is the reference for the other three.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
            )
            // Only the leading slot is filled, so the Check icon appears on the start side of the
            // label.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus
            )
            // Both icon slots are filled, which gives the widest content in the row.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus
            )
        }
        // fillMaxWidth(0.5f) takes half of the Column's content width, which is measured after the
        // horizontal padding. For example, a 360dp content width gives a 180dp row.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) comes from RowScope. A weighted child gets the width that is left after
            // the unweighted children are measured. Because this is the only child, it receives
            // the whole row (180dp in the example above) instead of wrapping its content. This
            // shows how the label and both icons sit when the button is forced wider than it
            // needs. No spacedBy gap applies with a single child.
            UnaElevatedButton(
                modifier = Modifier.weight(1f),
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus
            )
        }
        // Outlined
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // Outlined variant: only borderWidth is supplied. Colors stay at the button's
            // defaults, so the border's colour is whatever those defaults give.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                borderWidth = UnaElevatedButtonBorderWidth
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                borderWidth = UnaElevatedButtonBorderWidth
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaElevatedButtonBorderWidth
            )
            // Combines the border with both icons, matching the last button of the baseline row.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaElevatedButtonBorderWidth
            )
        }

        // Passes the same four argument combinations as the baseline row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus
            )
        }
        // Disabled
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // This row differs from the baseline only by enabled = false, so any visual change
            // comes from how UnaElevatedButton handles that flag. The onClick lambdas are empty in
            // every row, so nothing happens on click whether a button is enabled or not.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                leadingIcon = UnaIcons.x24.Check,
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                trailingIcon = UnaIcons.x24.Plus
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus
            )
        }

        // The Spacer has no size, but it is still a Column child. spacedBy therefore places a dp8
        // gap on each side of it, which makes the gap between the disabled row and the negative
        // row two dp8 gaps instead of one.
        Spacer(Modifier)

        // Negative
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // Negative colouring starts from the values returned by
            // UnaFlatButtonDefaults.unaFlatButtonColors() and copies them with three content
            // colours replaced. Every other field, including container and border colours, keeps
            // its default value. The text and both icon slots are each set to negative; leaving
            // any one of them out would keep that slot at its default colour.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                )
            )
            // The same three overrides are repeated, so the leading Check icon is tinted negative
            // like the label.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                ),
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                ),
            )
        }
        // Half-width counterpart of the earlier stretched row, with the negative colours applied.
        // It shows the tinted label and icons when the button fills the 0.5 width.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // As before, weight(1f) on the only child makes the button take the full half-width
            // row.
            UnaElevatedButton(
                modifier = Modifier.weight(1f),
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                ),
            )
        }

        // Negative Outlined
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // Negative outlined needs one more override than the negative row: borderColor is set
            // to negativeBorder alongside the content colours. Without it, the border drawn for
            // UnaElevatedButtonBorderWidth would use the default border colour while the text and
            // icons are negative.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                borderWidth = UnaElevatedButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = UnaThemeV2.colors.negativeBorder,
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                ),
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                borderWidth = UnaElevatedButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = UnaThemeV2.colors.negativeBorder,
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                ),
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaElevatedButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = UnaThemeV2.colors.negativeBorder,
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                ),
            )
            // All four overrides and the border width are combined with both icons; this is the
            // most configured button in the gallery.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaElevatedButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = UnaThemeV2.colors.negativeBorder,
                    contentColor = UnaThemeV2.colors.negative,
                    trailingContentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative
                ),
            )
        }

        // Attention
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // Attention follows the negative pattern exactly, with attention in place of negative
            // for the label, leading and trailing colours. It passes no borderWidth, so these
            // buttons are not outlined.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    trailingContentColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention
                ),
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    trailingContentColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention
                ),
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    trailingContentColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention
                ),
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    trailingContentColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention
                ),
            )
        }
        // Attention, disabled
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // This row combines the attention overrides with enabled = false. The disabled look
            // therefore comes from how UnaElevatedButton treats enabled when custom content
            // colours are supplied, which the baseline disabled row cannot show.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    trailingContentColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention
                ),
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                leadingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    trailingContentColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention
                ),
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    trailingContentColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention
                ),
            )
            // The last button combines disabled, both icons and attention colours, and ends the
            // final row of the Column.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    trailingContentColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention
                ),
            )
        }
    }
}
