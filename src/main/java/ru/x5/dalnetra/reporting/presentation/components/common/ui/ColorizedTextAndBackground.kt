/*
 * Shows a signed value's text on a coloured box, with text and background both chosen by whether
 * the value is negative, neutral, positive or has no data. Two parallel when expressions take the
 * High and Low tones of one theme slot, and the box fills its parent with the text at top-start.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ColorizedTextAndBackground(
    value: UISignedValueState,
    modifier: Modifier = Modifier,
) {
    // This is the same mapping as in ColorizedText, so the two stay consistent only if they are
    // edited together.
    val textColor = when(value) {
        is UISignedValueState.Negative -> HaloTheme.colors.ext.color3High
        is UISignedValueState.Neutral -> HaloTheme.colors.ext.color9High
        is UISignedValueState.Positive -> HaloTheme.colors.ext.color2High
        is UISignedValueState.NoData -> HaloTheme.colors.onSurface
    }

    // The background uses the Low tone of the same slot whose High tone colours the text; no data
    // leaves the background transparent.
    val bgColor = when(value) {
        is UISignedValueState.Negative -> HaloTheme.colors.ext.color3Low
        is UISignedValueState.Neutral -> HaloTheme.colors.ext.color9Low
        is UISignedValueState.Positive -> HaloTheme.colors.ext.color2Low
        is UISignedValueState.NoData -> Color.Transparent
    }

    // The caller's modifier comes first, so any padding it adds lies outside the coloured area.
    // The background still covers the whole box, because it draws at the size measured by the fill
    // modifiers inside it.
    Box(
        modifier
            .background(bgColor)
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ){
        Text(
            text = value.value,
            color = textColor
        )
    }
}

@DevicePreviews
@Composable
private fun PreviewColorizedTextAndBackground() {
    HaloTheme {

    }
}
