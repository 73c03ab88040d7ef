/*
 * Shows a signed value's text in a theme color picked by its state, and adds a light and dark
 * preview of three states.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ColorizedText(
    value: UISignedValueState,
    modifier: Modifier = Modifier,
) {
    // Each signed state maps to its own extended theme color, while NoData uses the plain
    // onSurface color instead of an accent.
    val textColor = when (value) {
        is UISignedValueState.Negative -> HaloTheme.colors.ext.color3High
        is UISignedValueState.Neutral -> HaloTheme.colors.ext.color9High
        is UISignedValueState.Positive -> HaloTheme.colors.ext.color2High
        is UISignedValueState.NoData -> HaloTheme.colors.onSurface
    }

    // The text is shown as given, so any sign or currency must already be in the string.
    Text(
        modifier = modifier,
        text = value.value,
        color = textColor,
    )
}

/**
 * Nothing in the code calls this private preview, which explains the suppressed unused-member
 * warning.
 */
@Suppress("UnusedPrivateMember")
@PreviewLightDark
@Composable
private fun PreviewColorizedText() {
    HaloTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = HaloTheme.colors.background)
                .padding(all = HaloTheme.space.md),
        ) {
            // These sample strings carry signs that differ from their states, which shows that the
            // color follows the state alone.
            ColorizedText(
                value = UISignedValueState.Positive("123 123 ₽")
            )
            ColorizedText(
                value = UISignedValueState.Neutral("-123 123 ₽")
            )
            ColorizedText(
                value = UISignedValueState.Negative("+123 123 ₽")
            )
        }
    }
}
