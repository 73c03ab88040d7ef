/*
 * Supplies a view model with fixed sample data for showing the obtain-bags screen without a
 * repository or network. Its state manager starts from a copy of the default state that sets a
 * yellow primary foreground, three sample bags and a store summary. UI events are accepted but
 * ignored, so the shown state never changes after setup. The three bags differ in isMyOrders, in
 * cargo count (one or none) and in whether the cargo's orderDate is null or set.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.toColor
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsRouteEvent
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIEvent
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIState

/**
 * Passes Screen.ObtainBags to the base class and fixes the event, state, route-event and
 * state-manager types to the obtain-bags ones.
 */
class FivePostObtainBagsViewModelPreview : BaseFivePostScreenViewModel<FivePostObtainBagsUIEvent, FivePostObtainBagsUIState, FivePostObtainBagsRouteEvent, FivePostObtainBagsStateManager>(Screen.ObtainBags) {
    /**
     * Builds a new state manager and replaces its initial state, so no loading step is needed
     * before the sample data appears.
     */
    override fun initStateManager(): FivePostObtainBagsStateManager {
        // Inside apply, state is the new manager's own state, so copy keeps every field not named
        // here at the manager's default.
        return FivePostObtainBagsStateManager().apply {
            // Bag ids 54891, 54892 and 54893 are distinct while bagNumber 99, ordersCount 1 and
            // initiatorClientId stay the same; the store summary takes twelve positional values,
            // all 1 except the third, which is 3.
            state = state.copy(
                primaryForeground = "#ffc724".toColor(),
                bags = listOf(
                    BagToObtain(
                        id = "54891",
                        type = "Постамат",
                        isMyOrders = false,
                        bagNumber = 99,
                        ordersCount = 1,
                        initiatorClientId = "123456",
                        cargos = listOf(
                            BagToObtain.Cargo(
                                imageUrl = "Test",
                                orderDate = null,
                                sender = "Test",
                                lastEvent = "Test",
                                lastEventDate = "Test",
                                orderAccepted = "Test",
                                orderArrivedPickupPoint = "Test",
                                orderInTransit = "Test",
                                orderIssued = "Test",
                                orderReadyToReturn = "Test",
                                partsFinished = "Test"
                            )
                        )
                    ),
                    BagToObtain(
                        id = "54892",
                        type = "Постамат",
                        isMyOrders = true,
                        bagNumber = 99,
                        ordersCount = 1,
                        initiatorClientId = "123456",
                        cargos = listOf()
                    ),
                    BagToObtain(
                        id = "54893",
                        type = "Постамат",
                        isMyOrders = false,
                        bagNumber = 99,
                        ordersCount = 1,
                        initiatorClientId = "123456",
                        cargos = listOf(
                            BagToObtain.Cargo(
                                imageUrl = "Test",
                                orderDate = 1,
                                sender = "Test",
                                lastEvent = "Test",
                                lastEventDate = "Test",
                                orderAccepted = "Test",
                                orderArrivedPickupPoint = "Test",
                                orderInTransit = "Test",
                                orderIssued = "Test",
                                orderReadyToReturn = "Test",
                                partsFinished = "Test"
                            )
                        )
                    )
                ),
                storeSummary = FivePostStoreSummaryEntity(
                    1,
                    1,
                    3,
                    1,
                    1,
                    1,
                    1, 1,
                    1,
                    1, 1, 1
                )
            )
        }
    }

    /**
     * The empty body drops every event, including refresh requests, so nothing here reaches a
     * repository.
     */
    override suspend fun handleUIEventSuspended(event: FivePostObtainBagsUIEvent) {

    }
}
