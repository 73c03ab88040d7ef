/*
 * Remembers one WheelPickerState across recomposition and saved-state restore via
 * WheelPickerState.Saver, which keeps the scrolled index.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberWheelPickerState(firstVisibleItemIndex: Int): WheelPickerState =
    rememberSaveable(saver = WheelPickerState.Saver) {
        // Used only on first creation; with no keys, later firstVisibleItemIndex values are
        // ignored.
        WheelPickerState(
            firstVisibleItemIndex = firstVisibleItemIndex
        )
    }
