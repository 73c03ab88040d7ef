/*
 * Maps screen events to work: ShowScreen posts an open-screen analytics event under
 * SUPERMARKET_INFO, LoadContacts starts collecting supermarket data, and the two button events
 * become route events. Each emitted SupermarketData is rebuilt into a full UI state by the state
 * manager. The button lambdas handed to it post events back into this same handler.
 */
package ru.x5.mrm.supermarket.general.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.supermarket.general.domain.GeneralInteractor
import ru.x5.mrm.supermarket.general.ui.model.GeneralRouteEvent
import ru.x5.mrm.supermarket.general.ui.model.GeneralUIEvent
import ru.x5.mrm.supermarket.general.ui.model.GeneralUIState

class GeneralViewModel(
    stateManager: GeneralStateManager,
    private val interactor: GeneralInteractor
) : BaseViewModel<GeneralUIEvent, GeneralUIState, GeneralRouteEvent, GeneralStateManager>(stateManager),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SUPERMARKET_INFO) {

    override fun handleUIEvent(event: GeneralUIEvent) =
        when (event) {
            GeneralUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            GeneralUIEvent.LoadContacts -> getSupermarketData()
            GeneralUIEvent.ImportantContacts -> postRouteEvent(GeneralRouteEvent.ImportantContacts)
            GeneralUIEvent.Portals -> postRouteEvent(GeneralRouteEvent.Portals)
        }

    /**
     * Each LoadContacts event launches another coroutine with its own collector, and every
     * emission from it posts a freshly built state.
     */
    private fun getSupermarketData() {
        launch {
            interactor.getSupermarketData().collect {
                // The lambdas post UI events rather than routes, so button taps pass back through
                // handleUIEvent before becoming route events.
                postUIState(stateManager.updateSupermarketData(
                    it,
                    { postEvent(GeneralUIEvent.ImportantContacts) },
                    { postEvent(GeneralUIEvent.Portals) }))
            }
        }
    }
}
