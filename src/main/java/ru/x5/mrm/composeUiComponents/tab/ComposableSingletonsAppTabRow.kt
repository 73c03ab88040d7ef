/*
 * Provides an empty slot and a sample AppTabRow with three tabs, where only the second is marked
 * selected.
 */
package ru.x5.mrm.composeUiComponents.tab

import androidx.compose.runtime.Composable

// Empty slot content
@Composable
internal fun AppTabRowEmptySlot() {
}

@Composable
internal fun AppTabs() {

    AppTab(text = "ТАБ1", selected = false, onClick = {})

    //active 1 tab
    AppTab(text = "ТАБ2", selected = true, onClick = {})

    //inactive 2 tab
    AppTab(text = "ТАБ3", selected = false, onClick = {})

}

@Composable
internal fun AppTabRowPlaceholder() {

    // Index 1 points at ТАБ2, the one tab passed selected = true.
    AppTabRow(
        selectedTabIndex = 1,
        tabs = {
            AppTabs()
        }
    )
}
