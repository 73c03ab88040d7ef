/*
 * Forwards a delete tap on an id to the screen as a DeleteClick event.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.runtime.MutableState
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent

class DeleteClickHandler(
    private val screen: PalletsOverviewScreen,
    private val isNotLockedArrival: MutableState<Boolean>
): (Long) -> Unit  {

    override operator fun invoke(id: Long) {
        // Read at tap time; while false the tap is silently dropped.
        if (isNotLockedArrival.value) {
            screen.postEvent(PalletsOverviewUIEvent.DeleteClick(id))
        }
    }
}
