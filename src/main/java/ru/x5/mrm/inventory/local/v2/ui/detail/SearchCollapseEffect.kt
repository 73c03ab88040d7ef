/*
 * Reacts to the search trigger: while the top bar search is Active it animates the collapsing top
 * bar closed, otherwise it only clears focus.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import androidx.compose.ui.focus.FocusManager
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState

internal suspend fun searchCollapseEffect(
    appTopBarSearchState: AppTopBarSearchState,
    collapsingAppTopBarState: CollapsingAppTopBarState,
    focusManager: FocusManager
) {
    // Exactly one branch runs, so an active search keeps its focus here.
    if (appTopBarSearchState.currentValue == AppTopBarSearchStateValue.Active) {
        collapsingAppTopBarState.animateCollapse()
    } else {
        focusManager.clearFocus()
    }
}
