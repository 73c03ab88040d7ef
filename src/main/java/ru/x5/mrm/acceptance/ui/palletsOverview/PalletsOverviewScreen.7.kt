/*
 * Pallets overview screen tied to a view model through UI events, UI state and route events, which
 * also hands back a PalletOverviewScreenResult to its caller; its collapsing top bar turns a
 * search tap into an event posted to the view model.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.una.base.navigation.VMScreen

/**
 * The three type arguments fix which events this screen may post, what state it renders and which
 * route events it receives.
 */
class PalletsOverviewScreen(
) : VMScreen<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent>(), ResultScreen<PalletOverviewScreenResult> {

    // Collapsing top bar: a search action in the actions row and the screen header below it.
    @Composable
    private fun TopBar() {
        CollapsingAppTopBar(
            actions = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click lambda is remembered with the screen instance as key, so
                    // recompositions reuse one lambda and a new one is built only for a different
                    // screen.
                    IconButton(
                        onClick = remember(this@PalletsOverviewScreen) { { getViewModel().postEvent(PalletsOverviewUIEvent.SearchPallet) } }
                    ) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = "")
                    }
                }
            },
            header = {
                TopBarHeader()
            }
        )
    }

}
