/*
 * Builds a visual catalogue of UnaBasicButton as composable lambdas stored in vals of an object,
 * so each lambda is created once when the object is first used and the same instance is handed out
 * on every read. basicButtonsShowcase lays out one column of rows. Each row repeats a single style
 * with four icon layouts in a fixed order: text only, leading Check, trailing Plus, and both
 * icons. The five primary-colour rows are followed by a spacer and then the same five rows with
 * secondary colours. extraPreview contributes no layout of its own and only forwards to
 * tinyButtonsContent. Every onClick is an empty lambda, so tapping a button changes nothing.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Check
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Composable content showing UnaBasicButton in primary and secondary colour variants.
internal object ComposableSingletonsUnaBasicButtonKt {

    /**
     * The modifier chain applies background before padding, so the colour covers the padded margin
     * as well as the rows. Reordering the two would leave the side and vertical padding
     * transparent. spacedBy puts one dp8 gap between each pair of direct children, and the Spacer
     * further down counts as one of those children. All sizes and colours come from UnaThemeV2 and
     * are read each time the lambda runs.
     */
    val basicButtonsShowcase: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaThemeV2.colors.backgroundLevel0)
                .padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            horizontalAlignment = Alignment.Start,
        ) {
            // Primary row: the four icon layouts with default size and border. No width or weight
            // is set on the buttons, so each takes its own content width, and the row's dp8
            // spacing sits between them. The later primary rows keep this same order so the
            // buttons line up column by column.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                // Text-only baseline. Each later call in the row adds one icon parameter, so the
                // difference between neighbouring buttons is exactly that parameter.
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
            }

            // fillMaxWidth(0.5f) limits this row to half of the column's inner width, which is
            // measured after the horizontal side padding. Worked example: with 360dp left after
            // padding, the row is 180dp wide.
            Row(
                modifier = Modifier.fillMaxWidth(0.5f),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) makes this single child take all of the row's width, about 180dp in
                // the example above. Since there is only one child, no spacedBy gap is subtracted.
                // Modifier.weight is available only in RowScope, so this modifier must be built
                // inside the Row's content lambda.
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    modifier = Modifier.weight(1f)
                )
            }

            // Bordered primary row: the same four layouts as the first row, with borderWidth set
            // to the shared UnaBasicButtonBorderWidth value and the primary colours unchanged.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                // Passing borderWidth explicitly on each call is the only difference between this
                // row and the first. The colour set still comes from the unmodified primary
                // defaults.
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
            }

            // Negative primary row: copy replaces only containerColor with the theme's negative
            // colour. Every other field of the colour set keeps its primary default. Because each
            // button calls the defaults and copy on its own, changing one call does not affect the
            // others.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                // The defaults are fetched first and then copied, so the override is applied on
                // top of whatever unaBasicPrimaryButtonColors returns. A new field added to the
                // defaults will show up here unchanged.
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                        .copy(containerColor = UnaThemeV2.colors.negative)
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                        .copy(containerColor = UnaThemeV2.colors.negative)
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                        .copy(containerColor = UnaThemeV2.colors.negative)
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                        .copy(containerColor = UnaThemeV2.colors.negative)
                )
            }

            // Disabled primary row: enabled = false is passed while onClick is still given,
            // because the call signature requires it. Whatever disabled look the button has comes
            // from inside UnaBasicButton, since the colours passed are the plain defaults.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    trailingIcon = UnaIcons.x24.Plus,
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
                )
            }

            // The Spacer has no size of its own, but as an extra Column child it adds one more dp8
            // gap from spacedBy. The primary and secondary blocks are therefore separated by dp8 +
            // 0 + dp8, twice the usual gap between rows. Removing the Spacer would make the two
            // blocks look continuous.
            Spacer(modifier = Modifier)

            // The secondary block starts here. Its five rows repeat the primary rows in the same
            // order and with the same modifiers, using unaBasicSecondaryButtonColors instead.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
            }

            // Half-width secondary row: the same 0.5f width and weight(1f) arrangement as the
            // primary version. The single button fills exactly half of the column's inner width.
            Row(
                modifier = Modifier.fillMaxWidth(0.5f),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) again relies on RowScope, so this button must stay a direct child of
                // the Row.
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    modifier = Modifier.weight(1f)
                )
            }

            // Bordered secondary row: UnaBasicButtonBorderWidth is passed on each call while the
            // secondary colour defaults stay unchanged.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    borderWidth = UnaBasicButtonBorderWidth
                )
            }

            // Negative secondary row: copy overrides two fields, borderColor and
            // leadingContentColor, both set to the theme's negative colour. Every field not named
            // in copy keeps its secondary default.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                // Even this text-only button receives the leadingContentColor override. Every
                // button in the row gets the same copy, so the four differ only in their icon
                // parameters.
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                        .copy(
                            borderColor = UnaThemeV2.colors.negative,
                            leadingContentColor = UnaThemeV2.colors.negative,
                        )
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                        .copy(
                            borderColor = UnaThemeV2.colors.negative,
                            leadingContentColor = UnaThemeV2.colors.negative,
                        )
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                        .copy(
                            borderColor = UnaThemeV2.colors.negative,
                            leadingContentColor = UnaThemeV2.colors.negative,
                        )
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                        .copy(
                            borderColor = UnaThemeV2.colors.negative,
                            leadingContentColor = UnaThemeV2.colors.negative,
                        )
                )
            }

            // Disabled secondary row: mirrors the disabled primary row with enabled = false and
            // unmodified secondary colours. This keeps the enabled and disabled secondary states
            // side by side in the same column positions.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    trailingIcon = UnaIcons.x24.Plus,
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
                UnaBasicButton(
                    text = AnnotatedString("Text"),
                    onClick = {},
                    leadingIcon = UnaIcons.x24.Check,
                    trailingIcon = UnaIcons.x24.Plus,
                    enabled = false,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                )
            }
        }
    }

    /**
     * Holds a lambda that only calls tinyButtonsContent on ComposableSingletonsUnaBasicButton.
     * Anything it draws is defined there, not in this object.
     */
    val extraPreview: @Composable () -> Unit = {
        ComposableSingletonsUnaBasicButton.tinyButtonsContent()
    }
}
