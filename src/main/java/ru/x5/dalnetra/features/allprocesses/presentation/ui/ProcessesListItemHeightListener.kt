/*
 * Copies a measured layout height in pixels into a shared MutableIntState, so readers of that
 * state see the latest measured row height.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

private class ProcessesListItemHeightListener(
    private val itemHeight: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call overwrites the previous value.
        itemHeight.intValue = coordinates.size.height
    }
}
