/*
 * Supplies a menu view model filled with fixed sample content, so the menu screen can be shown
 * without loading any data. initStateManager creates a FivePostMenuStateManager and replaces its
 * state groups with five hard-coded groups covering every kind of section except ObtainBags.
 * handleUIEventSuspended has an empty body, so this class adds no reaction to menu events.
 */
package ru.x5.mrm.fivepost.ui.menu

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuRouteEvent
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIEvent
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState.Group
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState.Group.SectionInfo

class FivePostMenuViewModelPreview : BaseFivePostScreenViewModel<
        FivePostMenuUIEvent, FivePostMenuUIState, FivePostMenuRouteEvent, FivePostMenuStateManager
        >(Screen.Menu) {

    // also returns the same manager once its state is set, so the base class receives it already
    // filled.
    override fun initStateManager() = FivePostMenuStateManager().also {
        // Shipment(null) shows a section with no count. The two return sections pass true, so
        // their attention becomes the "!" symbol. Inventory carries a fixed description string
        // instead of a count.
        it.state = it.state.copy(
            groups = listOf(
                Group(
                    sections = listOf(
                        SectionInfo.ReceiveBags(3),
                        SectionInfo.ObtainCargoes(2)
                    )
                ),
                Group(
                    sections = listOf(
                        SectionInfo.Shipment(null),
                    )
                ),
                Group(
                    sections = listOf(
                        SectionInfo.ReturnToDistributionCenterPrepare(8, true),
                        SectionInfo.ReturnToDistributionCenterReturn(3, true)
                    )
                ),
                Group(
                    sections = listOf(
                        SectionInfo.Status
                    )
                ),
                Group(
                    sections = listOf(
                        SectionInfo.Inventory("Продолжить: Локальная")
                    )
                )
            )
        )
    }

    // Back presses, refresh requests and section openings are all ignored here, so this class
    // emits no route event in response.
    override suspend fun handleUIEventSuspended(event: FivePostMenuUIEvent) {}
}
