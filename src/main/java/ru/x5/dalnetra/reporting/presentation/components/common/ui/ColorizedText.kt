/*
 * Picks a theme text colour from the value's sign state and shows the value's text in a
 * main-indicators table cell with that colour and the given locator.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.TableCellMainIndicators

@Composable
fun ColorizedText(
    value: UISignedValueState,
    locator: LocatorItem,
) {
    // The when is used as an expression with no else branch, so it must cover every sign state; no
    // data uses the surface-content colour instead of an extension slot.
    val textColor = when(value) {
        is UISignedValueState.Negative -> HaloTheme.colors.ext.color3High
        is UISignedValueState.Neutral -> HaloTheme.colors.ext.color9High
        is UISignedValueState.Positive -> HaloTheme.colors.ext.color2High
        is UISignedValueState.NoData -> HaloTheme.colors.onSurface
    }

    TableCellMainIndicators(
        text = value.value,
        textColor = textColor,
        locator = locator,
    )
}

@DevicePreviews
@Composable
private fun PreviewColorizedText() {
    HaloTheme {

    }
}
