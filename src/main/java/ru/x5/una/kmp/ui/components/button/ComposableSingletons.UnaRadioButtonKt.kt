/*
 * Lays out a preview column of UnaRadioButton in four states, unselected and selected, then both
 * again with enabled false, on the theme's surface background.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.una.kmp.ui.theme.UnaTheme

internal val radioButtonStatesPreview: @Composable () -> Unit = {
    Column(modifier = Modifier.background(UnaTheme.colors.surface)) {
        // These two omit enabled, so they use its default; every onSelect is an empty lambda, so
        // selecting does nothing here.
        UnaRadioButton(selected = false, onSelect = {})
        UnaRadioButton(selected = true, onSelect = {})
        UnaRadioButton(enabled = false, selected = false, onSelect = {})
        UnaRadioButton(enabled = false, selected = true, onSelect = {})
    }
}
