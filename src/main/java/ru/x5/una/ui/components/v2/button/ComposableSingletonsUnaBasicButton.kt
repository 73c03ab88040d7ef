/*
 * Lays out a fixed set of tiny basic buttons in every combination of color set, icon placement,
 * border, enabled state and width. Every button shows the text "Text" and has a click handler that
 * does nothing. The object exposes two composable lambdas: one forwards to a function in another
 * class, and the other builds the tiny-button grid directly. The grid is one Column of ten Rows.
 * The first five use the primary colors and the last five the secondary colors, in the same
 * sequence each time: plain, half-width stretched, bordered, negative, disabled. Nothing here
 * holds state, so either lambda can be invoked any number of times and in any order.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Check
import ru.x5.una.ui.icons.x16.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Because the lambdas are vals of an object, each is created once, when the object is first
 * accessed, and every caller reuses that same lambda instance.
 */
object ComposableSingletonsUnaBasicButton {
    /**
     * This delegates to the basic buttons showcase, so its layout and variants are defined there,
     * not in this object.
     */
    internal val buttonsContent: @Composable () -> Unit = { ComposableSingletonsUnaBasicButtonKt.basicButtonsShowcase() }

    /**
     * Tiny button variants: primary and secondary colors with icons, border, negative, disabled and loading states.
     */
    internal val tinyButtonsContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .background(UnaThemeV2.colors.backgroundLevel0)
                .padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            horizontalAlignment = Alignment.Start
        ) {
            // This row uses primary colors. IntrinsicSize.Min on the Column sets its width from
            // the children's minimum intrinsic widths, and fillMaxWidth stretches this row to that
            // width. spacedBy puts dp8 between neighbouring buttons.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // This is the baseline case: text only, with the default border and enabled state.
                // onClick is an empty lambda here and in every other button, so pressing any of
                // them changes nothing in this content.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                // Only the leading icon is set, so Check appears before the text and trailingIcon
                // keeps its default.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                // Only the trailing icon is set, so Plus appears after the text with no leading
                // icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                // Both icons are set, which makes this the widest button in the row. Each
                // four-button row repeats this same order: none, leading, trailing, both.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
            }
            // fillMaxWidth(0.5f) makes this row half the Column's width. For example, a 400dp-wide
            // Column gives a 200dp row, and its single weighted child takes all of it.
            Row(
                modifier = Modifier.fillMaxWidth(0.5f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // weight(1f) is resolved in the Row scope. As the only child, this button gets the
                // whole remaining row width, so it shows the button stretched wider than its text
                // and two icons need.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    modifier = Modifier.weight(1f)
                )
            }
            // This row repeats the four icon combinations of the first primary row, now with an
            // explicit border width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // borderWidth is set to UnaBasicButtonBorderWidth. The buttons in the other
                // primary rows omit it and get whatever default the parameter declares.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                // This is the bordered button with a leading icon only.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                // This is the bordered button with a trailing icon only.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                // This is the bordered button with both icons, the widest button in the bordered
                // row.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
            }
            // This is the negative variant of the primary row. Each button builds its colors from
            // the primary defaults and then alters them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // copy receives the negative color as its first positional argument, so it goes to
                // whichever parameter comes first in the colors type. Every other parameter keeps
                // its primary default, and reordering that type's parameters would change what
                // this row shows.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors().copy(UnaThemeV2.colors.negative)
                )
                // The same positional copy is applied with a leading icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors().copy(UnaThemeV2.colors.negative)
                )
                // The same positional copy is applied with a trailing icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors().copy(UnaThemeV2.colors.negative)
                )
                // The same positional copy is applied with both icons. Changing the negative
                // styling means editing all four copy calls in this row.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors().copy(UnaThemeV2.colors.negative)
                )
            }
            // In this disabled primary row, no color is overridden. The disabled look therefore
            // comes entirely from the default primary colors and the button itself.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // enabled = false is set together with the unchanged primary colors.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                // This is the disabled button with a leading icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                // This is the disabled button with a trailing icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                // This is the disabled button with both icons, the last of the five primary rows.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
            }
            // This row is the secondary counterpart of the first row. It keeps the same icon
            // sequence and takes its colors from unaBasicSecondaryButtonColors.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // This is the secondary baseline: text only, with default border and enabled
                // state.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                // This is the secondary button with a leading icon only.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                // This is the secondary button with a trailing icon only.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                // This is the secondary button with both icons.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
            }
            // This half-width row mirrors the primary one above, so both color sets can be
            // compared at the same stretched width.
            Row(
                modifier = Modifier.fillMaxWidth(0.5f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // As in the primary half-width row, weight(1f) gives this sole child the full
                // half-column width.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    modifier = Modifier.weight(1f)
                )
            }
            // This is the bordered secondary row, with the same four icon combinations.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // This button passes UnaBasicButtonBorderWidth explicitly on top of the secondary
                // colors.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                // This is the bordered secondary button with a leading icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                // This is the bordered secondary button with a trailing icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                // This is the bordered secondary button with both icons.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
            }
            // This is the negative secondary row. Unlike the primary negative row, its copy calls
            // use named arguments, so only the two border fields change and the secondary fill and
            // text colors stay the same.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // borderColor and disabledBorderColor are both set to the same negative color.
                // Leaving either out keeps the secondary default for that field.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors().copy(
                        borderColor = UnaThemeV2.colors.negative,
                        disabledBorderColor = UnaThemeV2.colors.negative
                    )
                )
                // This button uses the same named copy as the first button in this row, with a
                // leading icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors().copy(
                        borderColor = UnaThemeV2.colors.negative,
                        disabledBorderColor = UnaThemeV2.colors.negative
                    )
                )
                // This button uses the same named copy, with a trailing icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors().copy(
                        borderColor = UnaThemeV2.colors.negative,
                        disabledBorderColor = UnaThemeV2.colors.negative
                    )
                )
                // This button uses the same named copy, with both icons. Changing the border color
                // here means editing all four copy calls.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors().copy(
                        borderColor = UnaThemeV2.colors.negative,
                        disabledBorderColor = UnaThemeV2.colors.negative
                    )
                )
            }
            // In this disabled secondary row, no color override is applied, unlike the negative
            // row above.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
            ) {
                // enabled = false is set with the default secondary colors.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                // This is the disabled secondary button with a leading icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                // This is the disabled secondary button with a trailing icon.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                // This is the final button of the grid: disabled, secondary colors, both icons. A
                // new row added after this one still gets dp8 spacing from the Column's spacedBy.
                UnaBasicTinyButton(
                    text = AnnotatedString("Text"),
                    leadingIcon = UnaIcons.x16.Check,
                    trailingIcon = UnaIcons.x16.Plus,
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
            }
        }
    }
}
