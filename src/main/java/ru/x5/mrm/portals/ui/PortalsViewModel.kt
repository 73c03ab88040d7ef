/*
 * Turns portal screen events into work. A load request collects the interactor's portals flow and
 * posts each emitted list, shaped by the state manager, as new UI state. A link event is forwarded
 * unchanged as a route event that opens its URI.
 */
package ru.x5.mrm.portals.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.portals.domain.PortalsInteractor
import ru.x5.mrm.portals.ui.model.PortalsRouteEvent
import ru.x5.mrm.portals.ui.model.PortalsUIEvent
import ru.x5.mrm.portals.ui.model.PortalsUIState

class PortalsViewModel(
    private val interactor: PortalsInteractor,
    stateManager: PortalsStateManager
) :
    BaseViewModel<PortalsUIEvent, PortalsUIState, PortalsRouteEvent, PortalsStateManager>(stateManager) {

    override fun handleUIEvent(event: PortalsUIEvent) {
        when (event) {
            is PortalsUIEvent.LoadPortals -> loadPortals()
            is PortalsUIEvent.Link -> postRouteEvent(PortalsRouteEvent.OpenLink(event.uri))
        }
    }

    /**
     * Each LoadPortals event launches a new collection, so repeated loads run alongside any
     * earlier ones and each posts its own updates.
     */
    private fun loadPortals() {
        launch {
            interactor
                .getPortals()
                .collect {
                    postUIState(stateManager.updatePortalsList(it))
                }
        }
    }
}
