/*
 * Builds a view model for the obtain-cargoes screen whose state is filled with fixed data instead
 * of loaded data. The state manager is created once in initStateManager with the NUI flag on, a
 * store summary of constant counts and two sample cargoes. Every UI event is ignored, so that
 * state never changes after construction.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.CargoToObtain
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesRouteEvent
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIEvent
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIState

class FivePostObtainCargoesViewModelPreview : BaseFivePostScreenViewModel<
        FivePostObtainCargoesUIEvent,
        FivePostObtainCargoesUIState,
        FivePostObtainCargoesRouteEvent,
        FivePostObtainCargoesStateManager>(screen = Screen.ObtainCargoes) {

    override fun initStateManager(): FivePostObtainCargoesStateManager {
        return FivePostObtainCargoesStateManager().apply {
            // copy keeps the manager's default values for every field not listed here. The two
            // cargoes differ in their reason and device, one with a null fivePostDevice and one
            // with "2", so both the empty and the filled device case appear.
            state = state.copy(
                isNUIActive = true,
                storeSummary = FivePostStoreSummaryEntity(
                    1, 5, 15, 1, 1, 1,
                    1, 1, 1, 1, 1, 1
                ),
                cargoesToObtain = listOf(
                    CargoToObtain(
                        barcode = "10000005478",
                        senderName = "14251014789",
                        senderSnd = "2066",
                        senderAddress = "ООО «Торговый дом с очень и очень длинным названием»",
                        oversizedCargoReason = "Касса",
                        fivePostDevice = null,
                    ),
                    CargoToObtain(
                        barcode = "10000005479",
                        senderName = "14251014789",
                        senderSnd = "2066",
                        senderAddress = "ООО «Торговый дом с очень и очень длинным названием»",
                        oversizedCargoReason = "Постамат",
                        fivePostDevice = "2",
                    )
                ),
            )
        }
    }

    /**
     * The empty body drops every posted event, so nothing reloads or navigates and the prefilled
     * state stays as built.
     */
    override suspend fun handleUIEventSuspended(event: FivePostObtainCargoesUIEvent) {}

}
