/*
 * Gives the bag-details screen a view model with a fixed state and no event handling, built on the
 * shared screen base with Screen.ObtainBags.BagDetails("123"). initStateManager creates a state
 * manager and replaces its state with one bag holding two cargos and with sortingReceivedBags set,
 * and handleUIEventSuspended does nothing with the events it receives.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsRouteEvent
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIState

class FivePostObtainBagsBagDetailsViewModelPreview :
    BaseFivePostScreenViewModel<
        FivePostObtainBagsBagDetailsUIEvent,
        FivePostObtainBagsBagDetailsUIState,
        FivePostObtainBagsBagDetailsRouteEvent,
        FivePostObtainBagsBagDetailsStateManager,
    >(
    Screen.ObtainBags.BagDetails("123")
) {

    /**
     * The state is set inside apply, so the instance returned already holds the bag, and copy
     * keeps every other field of the default state.
     */
    override fun initStateManager(): FivePostObtainBagsBagDetailsStateManager {
         return FivePostObtainBagsBagDetailsStateManager().apply {
            // The bag has count 2 and receivedBagsCount 1 and lists two cargos. The cargos differ
            // only in id, gridId (null for the first, 2 for the second) and deliveryType, so both
            // a missing and a set grid id are present.
            state = state.copy(
                bag = BagToObtain(
                    bagBarcode = "123456789087654321",
                    deliveryType = "Постамат",
                    isForAdlerOnly = false,
                    count = 2,
                    receivedBagsCount = 1,
                    pointId = "123456",
                    cargos = listOf(
                        BagToObtain.Cargo(
                            id = "1",
                            gridId = null,
                            cargoBarcode = "14251014789",
                            externalId = "10000005478",
                            processingDate = "16.07.2020",
                            externalDeliveryArrivalDate = "",
                            externalPointArrivalDate = "997645",
                            externalDeliveryDepartureDate = "15.07.2020",
                            externalId2 = "12345",
                            contractorName = "ООО «Торговый дом с очень и очень длинным названием»",
                            deliveryType = "Постамат",
                        ),
                        BagToObtain.Cargo(
                            id = "2",
                            gridId = 2,
                            cargoBarcode = "14251014789",
                            externalId = "10000005478",
                            processingDate = "16.07.2020",
                            externalDeliveryArrivalDate = "",
                            externalPointArrivalDate = "997645",
                            externalDeliveryDepartureDate = "15.07.2020",
                            externalId2 = "12345",
                            contractorName = "ООО «Торговый дом с очень и очень длинным названием»",
                            deliveryType = "Тобакко",
                        ),
                    )
                ),
                sortingReceivedBags = true,
            )
        }
    }

    /**
     * Returns Unit for every event and does not touch the state or send a route event.
     */
    override suspend fun handleUIEventSuspended(event: FivePostObtainBagsBagDetailsUIEvent) = Unit
}
