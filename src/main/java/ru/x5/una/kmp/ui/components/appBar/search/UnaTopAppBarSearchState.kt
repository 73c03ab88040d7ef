/*
 * Creates a search state and remembers it across recreation through its Saver. Because
 * initialValue is also a key, changing it discards the old state and builds a new one.
 */
package ru.x5.una.kmp.ui.components.appBar.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
public fun rememberUnaTopAppBarSearchState(
    initialValue: UnaAppTopBarSearchStateValue = UnaAppTopBarSearchStateValue.Inactive,
): UnaAppTopBarSearchState = rememberSaveable(
    initialValue,
    saver = UnaAppTopBarSearchState.Saver(initialValue = initialValue)
) {
    UnaAppTopBarSearchState(initialValue = initialValue)
}
