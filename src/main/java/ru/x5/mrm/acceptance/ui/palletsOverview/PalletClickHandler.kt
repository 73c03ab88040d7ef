/*
 * Forwards a tap on a pallet id to the screen as a PalletClick event.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.runtime.MutableState
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent

class PalletClickHandler(
    private val screen: PalletsOverviewScreen,
    private val isNotLockedArrival: MutableState<Boolean>
): (Long) -> Unit  {

    override operator fun invoke(id: Long) {
        // Read at each tap; while false the tap is ignored and no event is posted.
        if (isNotLockedArrival.value) {
            screen.postEvent(PalletsOverviewUIEvent.PalletClick(id))
        }
    }
}
