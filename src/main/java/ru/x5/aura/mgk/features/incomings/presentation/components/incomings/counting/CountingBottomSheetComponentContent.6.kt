package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Bottom bar of the counting bottom sheet: a row with the primary action button and,
// when a previous value exists, a secondary button; both are enabled by the sheet state.
@Composable
private fun BottomBar(
    state: CountingBottomSheetComponent.State,
    onChange: (() -> Unit) = {},
    onSumOrApply: (() -> Unit) = {},
) {
    // Both buttons share this flag, so they stay disabled while loading even when isEnable is
    // true.
    val baseEnabled = state.isEnable && !state.isLoading

    // Each click clears focus before its callback, so the focused input loses focus before the
    // action runs.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // With a previous value, two buttons split the row; otherwise the single primary button
        // takes the full width.
        if (state.hasPreValue) {
            HaloSecondaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    focusManager.clearFocus()
                    onChange()
                },
                enabled = baseEnabled,
            ) {
            }
            // Equal weights give each button half the row width, minus the m2 gap.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    focusManager.clearFocus()
                    onSumOrApply()
                },
                enabled = baseEnabled,
            ) {
            }
        } else {
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    focusManager.clearFocus()
                    onSumOrApply()
                },
                enabled = baseEnabled,
            ) {
            }
        }
    }
}
