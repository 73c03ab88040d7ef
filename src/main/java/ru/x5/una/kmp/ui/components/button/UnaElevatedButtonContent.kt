/*
 * Renders a static showcase of UnaElevatedButton variants as a vertical stack of rows inside a
 * padded, full-width Column. Most rows hold four buttons that share the same "Text" label and
 * cover the same icon layouts: none, leading Check, trailing Plus, and both. Two half-width rows
 * each show a single stretched button instead. Going down, the rows vary border width, enabled
 * state, and container colours built by copying UnaFlatButtonDefaults.unaFlatButtonColors() with
 * negative or attention values. Every value comes from UnaTheme during composition and no state or
 * callbacks link the buttons, so rows can be reordered or removed on their own.
 */
package ru.x5.una.kmp.ui.components.button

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
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Check
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Takes no parameters and remembers no state, so each recomposition rebuilds the same tree from
 * UnaTheme values. Every onClick is an empty lambda, so pressing any button has no effect.
 */
@Composable
internal fun UnaElevatedButtonContent() {
    // The background comes before the padding in the modifier chain, so backgroundLevel0 also
    // fills the padded margin, not just the content area. spacedBy(dp8) puts one dp8 gap between
    // each pair of rows but none before the first row or after the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.backgroundLevel0)
            .padding(horizontal = UnaTheme.dimens.side, vertical = UnaTheme.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
    ) {
        // Baseline row: plain, leading icon, trailing icon, both icons. Later four-button rows
        // keep this order, so buttons in the same position can be compared across styles. No
        // button has a weight, so each keeps its own measured width and leftover width stays empty
        // at the end of the row. Alignment.Top lines up the tops when buttons measure to different
        // heights.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            // Only text and onClick are passed, so every other parameter takes UnaElevatedButton's
            // defaults; this is the reference the other variants differ from.
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {})
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, leadingIcon = UnaIcons.x24.Check)
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, trailingIcon = UnaIcons.x24.Plus)
            // Row measures unweighted children in order against the width still left, so if the
            // row runs short this last, widest button is the one that gets narrowed first.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus
            )
        }
        // fillMaxWidth(0.5f) takes half of the Column's width after its padding; with 360dp of
        // content width the row is 180dp.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            // weight(1f) on the only child hands it all of the row's width, so in the 180dp
            // example the button is 180dp wide. This shows how the icons and text sit when the
            // button is stretched past its natural width; without the weight it would keep its
            // content width.
            UnaElevatedButton(
                modifier = Modifier.weight(1f),
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus
            )
        }

        // Same four icon layouts as the first row, each with borderWidth set to
        // UnaElevatedButtonBorderWidth and colours left at the button's defaults, so only the
        // border differs from the baseline.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                borderWidth = UnaElevatedButtonBorderWidth
            )
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, leadingIcon = UnaIcons.x24.Check,
                borderWidth = UnaElevatedButtonBorderWidth)
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaElevatedButtonBorderWidth)
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaElevatedButtonBorderWidth
            )
        }

        // enabled = false on all four buttons with default colours, so this row shows the disabled
        // styling UnaElevatedButton applies when nothing is overridden.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, enabled = false)
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, leadingIcon = UnaIcons.x24.Check, enabled = false)
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, trailingIcon = UnaIcons.x24.Plus,
                enabled = false)
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                enabled = false
            )
        }

        // Spacer(Modifier) has no size and measures to zero height, but spacedBy still puts a dp8
        // gap on each side of it. The gap between the disabled row and the next row is therefore
        // dp8 + 0 + dp8, twice the usual spacing, which separates the default-coloured rows from
        // the coloured ones below.
        Spacer(Modifier)

        // Each button builds its own copy of unaFlatButtonColors() rather than sharing one value,
        // so editing one call changes only that button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            // Both container colours are negative, so the fill stays negative whether the button
            // is enabled or not. Leaving one out would fall back to that state's default from
            // unaFlatButtonColors().
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"), onClick = {}, leadingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"), onClick = {}, trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
        }

        // Mirrors the earlier half-width row: fillMaxWidth(0.5f) plus weight(1f) stretches one
        // button across half the content width, here with the negative container colours.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            UnaElevatedButton(
                modifier = Modifier.weight(1f),
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
        }
        // Bordered negative row: borderColor is set to negativeBorder alongside borderWidth. The
        // earlier bordered row passes no colors at all, so its border keeps whatever default
        // colour the button uses.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            // copy keeps every field not named here, so text and the other colours still come from
            // unaFlatButtonColors(); only the border colour and the two container colours change.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                borderWidth = UnaElevatedButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = UnaTheme.colors.negativeBorder,
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, leadingIcon = UnaIcons.x24.Check,
                borderWidth = UnaElevatedButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = UnaTheme.colors.negativeBorder,
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
            UnaElevatedButton(text = AnnotatedString("Text"), onClick = {}, trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaElevatedButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = UnaTheme.colors.negativeBorder,
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaElevatedButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = UnaTheme.colors.negativeBorder,
                    containerColor = UnaTheme.colors.negative,
                    disabledContainerColor = UnaTheme.colors.negative,
                )
            )
        }
        // Attention row: the same four layouts as the negative row, with attention as both
        // container colours. All of these buttons are enabled, so only containerColor shows here.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    disabledContainerColor = UnaTheme.colors.attention,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"), onClick = {}, leadingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    disabledContainerColor = UnaTheme.colors.attention,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"), onClick = {}, trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    disabledContainerColor = UnaTheme.colors.attention,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    disabledContainerColor = UnaTheme.colors.attention,
                )
            )
        }
        // Disabled attention row: enabled = false selects the disabled state, and
        // disabledContainerColor is also attention, so the fill matches the row above. Any
        // difference between the two rows comes from fields copy leaves at their defaults and from
        // how UnaElevatedButton treats the disabled state.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            UnaElevatedButton(
                text = AnnotatedString("Text"), onClick = {}, enabled = false,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    disabledContainerColor = UnaTheme.colors.attention,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"), onClick = {}, leadingIcon = UnaIcons.x24.Check, enabled = false,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    disabledContainerColor = UnaTheme.colors.attention,
                )
            )
            UnaElevatedButton(
                text = AnnotatedString("Text"), onClick = {}, trailingIcon = UnaIcons.x24.Plus,
                enabled = false,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    disabledContainerColor = UnaTheme.colors.attention,
                )
            )
            // Last button of the grid. A new variant added after this row still gets a single dp8
            // gap from the Column's spacedBy, with no extra Spacer needed.
            UnaElevatedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                enabled = false,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    containerColor = UnaTheme.colors.attention,
                    disabledContainerColor = UnaTheme.colors.attention,
                )
            )
        }
    }
}
