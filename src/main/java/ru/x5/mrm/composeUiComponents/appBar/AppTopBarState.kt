/*
 * Bundles Material 3's experimental TopAppBarState with the search state; the internal constructor
 * means only this module creates instances.
 */
package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState

@OptIn(ExperimentalMaterial3Api::class)
class AppTopBarState internal constructor(
    @property:ExperimentalMaterial3Api
    val topAppBarState: TopAppBarState,
    val searchState: AppTopBarSearchState,
)
