/*
 * Builds a static showcase of the small flat button, placing every call in a single padded column
 * of rows so each row compares one icon layout across four buttons, and the JvmName annotation,
 * which must come before the package line, sets the JVM class name for this file's top-level
 * functions. Rows go from top to bottom: default, half-width, bordered, default again, disabled,
 * then negative and attention color sets made by copying the default colors. Nothing here holds
 * state. Every click handler is empty, and all labels are the same fixed text.
 */
@file:JvmName("ComposableSingletonsUnaFlatButtonPreviews")
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Check
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Shows the small flat button variants: plain, bordered, negative and attention colors.
@Composable
internal fun UnaFlatSmallButtonVariantsContent() {
    // IntrinsicSize.Min sizes the column to the narrowest width its rows can take, so rows that
    // use fillMaxWidth stretch to that width and not to the screen. Padding is applied after the
    // background, so the theme background also covers the side and dp16 vertical insets. spacedBy
    // puts one dp8 gap between each pair of adjacent children.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .background(UnaThemeV2.colors.backgroundLevel0)
            .padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        horizontalAlignment = Alignment.Start,
    ) {
        // First row uses default colors and border and steps through the four icon cases: no icon,
        // trailing check, leading plus, and both.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Every button in this file passes an empty onClick, so taps do nothing.
            UnaFlatSmallButton(text = AnnotatedString("Text"), onClick = {})
            UnaFlatSmallButton(text = AnnotatedString("Text"), trailingIcon = UnaIcons.x24.Check, onClick = {})
            UnaFlatSmallButton(text = AnnotatedString("Text"), leadingIcon = UnaIcons.x24.Plus, onClick = {})
            // The icons are named arguments, so listing trailingIcon before leadingIcon has no
            // effect on where each icon is drawn.
            UnaFlatSmallButton(text = AnnotatedString("Text"), trailingIcon = UnaIcons.x24.Check, leadingIcon = UnaIcons.x24.Plus, onClick = {})
        }
        // fillMaxWidth(0.5f) gives this row half of the column's width inside its padding; for
        // example, 320 dp of inner width gives a 160 dp row.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on the only child in the row gives it all the row's width. The button
            // therefore stretches to the half width instead of wrapping its content, which shows
            // how text and both icons lay out when there is spare space.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                modifier = Modifier.weight(1f),
                trailingIcon = UnaIcons.x24.Check,
                leadingIcon = UnaIcons.x24.Plus,
                onClick = {},
            )
        }
        // Bordered row: each button passes UnaFlatButtonBorderWidth and keeps the default colors,
        // with the same four icon cases as the first row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // borderWidth is the only argument that differs from the plain text-only button in the
            // first row.
            UnaFlatSmallButton(text = AnnotatedString("Text"), borderWidth = UnaFlatButtonBorderWidth, onClick = {})
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                trailingIcon = UnaIcons.x24.Check,
                borderWidth = UnaFlatButtonBorderWidth,
                onClick = {},
            )
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                leadingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaFlatButtonBorderWidth,
                onClick = {},
            )
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                trailingIcon = UnaIcons.x24.Check,
                leadingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaFlatButtonBorderWidth,
                onClick = {},
            )
        }
        // Repeats the first row's four calls with exactly the same arguments, so it renders the
        // same buttons again.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaFlatSmallButton(text = AnnotatedString("Text"), onClick = {})
            UnaFlatSmallButton(text = AnnotatedString("Text"), trailingIcon = UnaIcons.x24.Check, onClick = {})
            UnaFlatSmallButton(text = AnnotatedString("Text"), leadingIcon = UnaIcons.x24.Plus, onClick = {})
            UnaFlatSmallButton(text = AnnotatedString("Text"), trailingIcon = UnaIcons.x24.Check, leadingIcon = UnaIcons.x24.Plus, onClick = {})
        }
        // Disabled row: enabled = false on each button, with the four icon cases. onClick is still
        // passed because every call here supplies it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Default colors are used with enabled = false, so any dimming comes from how the
            // button itself handles the disabled state.
            UnaFlatSmallButton(text = AnnotatedString("Text"), enabled = false, onClick = {})
            UnaFlatSmallButton(text = AnnotatedString("Text"), enabled = false, trailingIcon = UnaIcons.x24.Check, onClick = {})
            UnaFlatSmallButton(text = AnnotatedString("Text"), enabled = false, leadingIcon = UnaIcons.x24.Plus, onClick = {})
            UnaFlatSmallButton(text = AnnotatedString("Text"), enabled = false, trailingIcon = UnaIcons.x24.Check, leadingIcon = UnaIcons.x24.Plus, onClick = {})
        }

        // --- negative ---
        Spacer(Modifier)
        // The zero-size Spacer just above still counts as a child of the spacedBy column. The gap
        // before this row is therefore 8 + 0 + 8 = 16 dp instead of 8, which sets the negative
        // section apart.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Negative colors start from the default flat button colors and replace contentColor,
            // borderColor and leadingContentColor with the theme's negative color. Any other
            // fields keep what the defaults return. No borderWidth is passed here, so the border
            // color shows only as far as the button's default border width draws a border.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                ),
                onClick = {}
            )
            // Same negative color copy as the button before it, with a trailing check added.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                trailingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                ),
                onClick = {}
            )
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                leadingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                ),
                onClick = {}
            )
            // Both icons with negative colors. The copy is built again inline for each button, not
            // shared.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                trailingIcon = UnaIcons.x24.Check,
                leadingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                ),
                onClick = {}
            )
        }
        // Half-width row repeating the weighted, two-icon layout with negative colors, so that
        // stretched layout can be compared with the default-colored one above.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                modifier = Modifier.weight(1f),
                trailingIcon = UnaIcons.x24.Check,
                leadingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                ),
                onClick = {},
            )
        }
        // Bordered negative row: content and leading colors stay negative, but borderColor uses
        // negativeBorder instead of negative. Each button also passes UnaFlatButtonBorderWidth so
        // the border is drawn.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // The named arguments in copy differ in order from the plain negative rows. Order does
            // not matter, and only the borderColor value is different.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                borderWidth = UnaFlatButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negativeBorder,
                ),
                onClick = {}
            )
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                trailingIcon = UnaIcons.x24.Check,
                borderWidth = UnaFlatButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negativeBorder,
                ),
                onClick = {}
            )
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                leadingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaFlatButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negativeBorder,
                ),
                onClick = {}
            )
            // Last bordered negative button, combining both icons, the border width and the
            // negativeBorder color.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                trailingIcon = UnaIcons.x24.Check,
                leadingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaFlatButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.negative,
                    leadingContentColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negativeBorder,
                ),
                onClick = {}
            )
        }

        // --- attention ---
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Attention colors set the same three fields as the plain negative rows, all to the
            // theme attention color. No Spacer comes before this row, so it sits one dp8 gap below
            // the bordered negative row. The attention set has no half-width or bordered row.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    borderColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention,
                ),
                onClick = {}
            )
            // Trailing check with attention colors.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                trailingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    borderColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention,
                ),
                onClick = {}
            )
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                leadingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    borderColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention,
                ),
                onClick = {}
            )
            // Both icons with attention colors, completing the four icon cases for the enabled
            // attention row.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                trailingIcon = UnaIcons.x24.Check,
                leadingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    borderColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention,
                ),
                onClick = {}
            )
        }

        // Disabled attention row: each button sets enabled = false together with the attention
        // colors, so the result shows how the button's disabled handling treats custom colors.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Text-only disabled button with the attention color copy.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                enabled = false,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    borderColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention,
                ),
                onClick = {}
            )
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                enabled = false,
                trailingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    borderColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention,
                ),
                onClick = {}
            )
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                enabled = false,
                leadingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    borderColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention,
                ),
                onClick = {}
            )
            // Final button combines every option used in this row: disabled state, both icons and
            // attention colors.
            UnaFlatSmallButton(
                text = AnnotatedString("Text"),
                enabled = false,
                trailingIcon = UnaIcons.x24.Check,
                leadingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    contentColor = UnaThemeV2.colors.attention,
                    borderColor = UnaThemeV2.colors.attention,
                    leadingContentColor = UnaThemeV2.colors.attention,
                ),
                onClick = {}
            )
        }
    }
}
